/*
 * Keeps one token string in a private SharedPreferences file under a single key. saveToStorage
 * writes it and loadFromStorage reads it back.
 */
package com.zennerel.app.entity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @desc 融云 token
 */
public class RongYun {
    public static final String SP_RONG_YUN = "sp_rong_yun.xml";
    public static final String TOKEN = "token";

    public static void saveToStorage(Context context, String token) {
        SharedPreferences sp = context.getSharedPreferences(SP_RONG_YUN, Context.MODE_PRIVATE);
        sp.edit().putString(TOKEN, token).commit();
    }

    public static String loadFromStorage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_RONG_YUN, Context.MODE_PRIVATE);

        // Returns null when no token has been saved yet.
        return sp.getString(TOKEN, null);
    }
}
