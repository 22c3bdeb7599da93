/*
 * Stand-in for the analytics and online-config service (stubs/: nothing is sent). An online
 * parameter answers null unless a test's own call set it.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;

public class MobclickAgent {
	private static final HashMap<String, String> params = new HashMap<String, String>();

	/** Test hook: the value that the online config would serve. */
	public static void setConfigParams(String key, String value) {
		params.put(key, value);
	}

	public static void updateOnlineConfig(Context context) {
	}

	public static String getConfigParams(Context context, String key) {
		return params.get(key);
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
