package com.zennerel.app.utils;

/**
 * @describe 数据改变回调
 */

public interface ValueChangeCallback {
    /**
     * value 值改变
     */
    void onChange(String value, int max);
}
