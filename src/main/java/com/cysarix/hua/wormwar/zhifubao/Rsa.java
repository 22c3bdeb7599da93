/*
 * Signs text with an RSA private key and returns the signature as single-line Base64, or null on
 * any failure.
 */
package com.cysarix.hua.wormwar.zhifubao;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class Rsa {

	/** SHA1withRSA 签名，privateKey 为 PKCS#8 的 Base64；失败返回 null */
	public static String sign(String content, String privateKey) {
		try {
			// Any failure, such as bad Base64 or a key that is not PKCS#8 RSA, is caught below and
			// turns into a null result, so callers must check for null.
			PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(spec);
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(key);
			signature.update(content.getBytes("utf-8"));
			// NO_WRAP keeps the Base64 signature on one line, with no inserted newlines.
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
