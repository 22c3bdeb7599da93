/*
 * Holds the payment server URL as a shared constant.
 */
package com.cysarix.hua.wormwar.zhifubao;

public class Constant {
	public static final String server_url = "https://msp.alipay.com/x.htm";
}
