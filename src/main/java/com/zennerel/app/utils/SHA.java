/*
 * Hashes text with SHA-1 and renders the 20-byte digest as hexadecimal text.
 */
package com.zennerel.app.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA {

    /**
     * SHA-1 of the UTF-8 bytes of str, as 40 lower-case hex digits.
     */
    public static String getSHA1(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff maps negative bytes into 0-255, so -1 prints as ff, and %02x
                // pads 10 to 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide SHA-1, so this is not expected.
            throw new IllegalStateException(e);
        }
    }
}
