/*
 * Keeps the text after the last slash: "a/b/123" gives "123", and a value without a slash is
 * returned unchanged.
 */
package com.zennerel.app.utils;

/**
 * <p>
 * 二维码工具类
 */

public final class QRCodeUtil {

    private QRCodeUtil(){}

    public static String getCompatQRCode(String value){
        String s = "";
        if(value.contains("/")){
            s = value.substring(value.lastIndexOf("/")+1, value.length());
        } else {
            s = value;
        }
        return s;
    }
}
