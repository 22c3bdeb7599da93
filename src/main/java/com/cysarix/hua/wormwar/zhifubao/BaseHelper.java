/*
 * Static Android dialog helpers: a one-button alert, and a progress dialog that is returned so the
 * caller can dismiss it.
 */
package com.cysarix.hua.wormwar.zhifubao;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

public class BaseHelper {

	/** 只有"确定"按钮的提示框 */
	public static void showDialog(Activity context, String title, String message, int icon) {
		// The button has no listener, so it only closes the alert.
		new AlertDialog.Builder(context)
				.setIcon(icon)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton("确定", null)
				.show();
	}

	public static ProgressDialog showProgress(Context context, String title, String message,
			boolean indeterminate, boolean cancelable) {
		return ProgressDialog.show(context, title, message, indeterminate, cancelable);
	}
}
