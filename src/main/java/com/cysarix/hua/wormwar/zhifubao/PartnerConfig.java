package com.cysarix.hua.wormwar.zhifubao;

/** 商户信息：由 initConfig() 从 getkey() 填入，本仓库不带密钥 */
public class PartnerConfig {
	public static String PARTNER = "";
	public static String SELLER = "";
	// 商户私钥，PKCS#8 编码后 Base64
	public static String RSA_PRIVATE = "";
	public static String RSA_ALIPAY_PUBLIC = "";
}
