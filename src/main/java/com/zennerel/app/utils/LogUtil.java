package com.zennerel.app.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "zennerel";

    /**
     * A null message is logged as "null".
     */
    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
