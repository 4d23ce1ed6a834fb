package com.zennerel.app.utils;

import java.util.regex.Pattern;

public class RegularUtil {
    // Mobile: 11 digits starting 13-19. Landline: area code 0xx or 0xxx, optional "-", 7-8 digits.
    private static final Pattern PHONE = Pattern.compile("^(1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8})$");

    public static boolean isPhone(String phone) {
        return PHONE.matcher(phone).matches();
    }
}
