/*
 * Stores and reads a single integer data version in the private SharedPreferences file "mdd" under
 * the key "local_data". TreeDataAsynUtil compares it with its own constant to decide whether to
 * reload data.
 */
package com.zennerel.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 少量数据存储帮助类
 * 数据初始化数据存储的版本
 */
public class SPDataUtil {
    public static final String SP_NAME = "mdd";
    public static final String LOCAL_DATA = "local_data";

    /** 保存本地更新的版本号
     * @param context 上下文
     */
    public static void saveLocalVersion(Context context, int dataVersion){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putInt(LOCAL_DATA, dataVersion);
        // commit writes synchronously on the caller's thread and finishes before this method
        // returns.
        e.commit();
    }

    /** 获取本地更新的版本号
     * @param context 上下文
     */
    public static int getLocalVersion(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Returns 0 when no version has ever been saved.
        return sp.getInt(LOCAL_DATA, 0);
    }


}
