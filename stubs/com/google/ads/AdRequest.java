/* Stand-in for AdMob's ad request (stubs/: an ad service; nothing is requested). */
package com.google.ads;

public class AdRequest {
}
