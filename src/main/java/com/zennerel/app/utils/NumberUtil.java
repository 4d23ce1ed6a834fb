/*
 * Builds random digit strings and tests whether text parses as an int.
 */
package com.zennerel.app.utils;

/**
 * <p>
 * 数字工具类
 */

public class NumberUtil {

    /**
     * Java随机生成4位(自定义长度)数字
     * @return
     */
    public static String getRandom(int length) {
        // A length below one gives null, not an empty string.
        if (length < 1) {
            return null;
        } else {
            StringBuffer buff = new StringBuffer();
            for (int x = 0; x < length; x++) {
                // Math.random() lies in [0,1), so each digit is 0 to 9.
                buff.append((int) (Math.random() * 10));
            }
            return buff.toString();
        }
    }

    public static boolean isInteger(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
