/* Stand-in for the update-check service (stubs/: no update is looked for). */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	public static void update(Context context) {
	}
}
