package com.zennerel.app.utils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMACSHA1 {
    private static final String MAC_NAME = "HmacSHA1";
    private static final String ENCODING = "UTF-8";

    /**
     * HMAC-SHA1 of the UTF-8 bytes of encryptText, keyed with the UTF-8 bytes of encryptKey.
     */
    public static byte[] HmacSHA1Encrypt(String encryptText, String encryptKey) throws Exception {
        Mac mac = Mac.getInstance(MAC_NAME);
        mac.init(new SecretKeySpec(encryptKey.getBytes(ENCODING), MAC_NAME));
        return mac.doFinal(encryptText.getBytes(ENCODING));
    }
}
