/*
 * Exposes one string through getValue for types that are sorted by that string.
 */
package com.zennerel.app.protocol;

/**
 * 接口回调定义，功能：一些特定类（使用sort string）可继承
 */

public interface ISortStringValue
{
    public String getValue();
}
