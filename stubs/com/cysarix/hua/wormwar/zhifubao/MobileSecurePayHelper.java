/*
 * Stand-in for Alipay's MobileSecurePayHelper (billing: it checks that the Alipay secure-pay
 * service is installed and offers to install it; not served by Maven). Here the service is
 * always present.
 */
package com.cysarix.hua.wormwar.zhifubao;

import android.app.Activity;

public class MobileSecurePayHelper {
	public MobileSecurePayHelper(Activity activity) {
	}

	public boolean detectMobile_sp() {
		return true;
	}
}
