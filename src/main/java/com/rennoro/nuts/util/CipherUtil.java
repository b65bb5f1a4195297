/*
 * Encrypts and decrypts text with DES in ECB mode with PKCS5 padding, and carries the ciphertext
 * as unwrapped Base64. Both directions build a fresh Cipher from the same key string, and any
 * failure is logged and returned as an empty string.
 */
package com.rennoro.nuts.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 参数加解密: DES (8 字符密钥), 密文为 Base64; 出错时返回 ""
 */
public class CipherUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encode(String key, String data) {
        try {
            // Padding rounds up to 8-byte blocks: 5 UTF-8 bytes encrypt to 8 bytes, which encode
            // as 12 Base64 characters.
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(UTF8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e(e.getMessage(), e);
            return "";
        }
    }

    public static String decode(String key, String data) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(out, UTF8);
        } catch (Exception e) {
            LogUtil.e(e.getMessage(), e);
            return "";
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // DESKeySpec needs at least 8 key bytes and uses only the first 8; a shorter key throws
        // and ends as the empty result.
        DESKeySpec spec = new DESKeySpec(key.getBytes(UTF8));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(spec));
        return cipher;
    }
}
