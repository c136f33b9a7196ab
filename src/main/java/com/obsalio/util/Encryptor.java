package com.obsalio.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) under a 16-character key, Base64 out. The same key and text always
 * give the same result.
 */
public final class Encryptor {

	public static String encrypt(String key, String text) {
		Charset utf8 = Charset.forName("UTF-8");
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(utf8), "AES"));
			return Base64.encodeToString(cipher.doFinal(text.getBytes(utf8)), Base64.NO_WRAP);
		} catch (Exception e) {
			// Only a key that is not 16 bytes gets here.
			throw new IllegalArgumentException(e);
		}
	}
}
