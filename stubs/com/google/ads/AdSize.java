/* Stand-in for AdMob's banner size (stubs/: an ad service). */
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
