package com.zennerel.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /**
     * Milliseconds since 1970 as text.
     */
    public static String getCurTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Server time "yyyy-MM-ddTHH:mm:ss" to the date "yyyy-MM-dd". Text in another form comes back
     * unchanged.
     */
    public static String transformDate(String serverTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA).parse(serverTime));
        } catch (ParseException e) {
            return serverTime;
        }
    }
}
