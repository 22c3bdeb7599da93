/*
 * Integer request codes for payment messages, built as offsets from a base of 0.
 */
package com.cysarix.hua.wormwar.zhifubao;

public final class AlixId {

    /**
     * 基础ID
     */
    public static final int BASE_ID 				= 0;

    /**
     * 请求安装检测安全支付控件
     */
    public static final int RQF_INSTALL_CHECK		= BASE_ID + 2;

    /**
     * 请求支付
     */
    public static final int RQF_PAY					= BASE_ID + 1;

}
