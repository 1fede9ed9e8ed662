package com.pelvatix.library_core.platform.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 解密（云存储服务器信息 serverInfo）
 */
public class AesUtils2 {

    // Placeholder: the platform's key is not part of this build. A server must encrypt with the same.
    private static final String KEY = "YOUR_AES_KEY_16B";

    /**
     * Base64 text of AES/ECB/PKCS5Padding cipher bytes to plain text; null when it cannot be decrypted.
     */
    public static String decryptAes(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
