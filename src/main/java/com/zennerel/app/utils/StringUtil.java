package com.zennerel.app.utils;

import android.widget.TextView;

public class StringUtil {

    /**
     * Null, empty and blank strings count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * True when the view shows no text other than blanks.
     */
    public static boolean isEmpty(TextView textView) {
        return isEmpty(getString(textView));
    }

    /**
     * value itself unless it is empty, else def.
     */
    public static String getDefaultStr(String value, String def) {
        return isEmpty(value) ? def : value;
    }

    /**
     * The view's text without leading and trailing blanks.
     */
    public static String getString(TextView textView) {
        return textView.getText().toString().trim();
    }
}
