/*
 * Posts a runnable to the main thread's looper after a delay in milliseconds, from any thread.
 */
package com.zennerel.app.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 异步工具类
 */
public class AsyncUtil {

    /**
     * 在主线程中，延时运行
     * @param run
     * @param delay
     */
    public static void runOnMainThread(Runnable run, long delay) {
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(run, delay);
    }


}
