/*
 * Stand-in for Alipay's MobileSecurePayer (billing: it binds the secure-pay service, which asks
 * the user to pay the signed order and answers the handler). Here nobody pays: the answer is
 * resultStatus={6001} (cancelled) unless a test's own setResultStatus call says otherwise.
 */
package com.cysarix.hua.wormwar.zhifubao;

import android.app.Activity;
import android.os.Handler;

public class MobileSecurePayer {
	private static volatile String resultStatus = "6001";

	/** Test hook: the status that the next answers carry ("9000" paid, "6001" cancelled). */
	public static void setResultStatus(String status) {
		resultStatus = status;
	}

	/** Answers handler on a background thread with what and the result string, as the service does. */
	public boolean pay(final String orderInfo, final Handler handler, final int what, Activity activity) {
		final String status = resultStatus;
		new Thread(new Runnable() {
			public void run() {
				String result = status.equals("9000")
						? "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}"
						: "resultStatus={" + status + "};memo={操作已经取消。};result={}";
				handler.sendMessage(handler.obtainMessage(what, result));
			}
		}).start();
		return true;
	}
}
