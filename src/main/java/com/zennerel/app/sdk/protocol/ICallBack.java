/*
 * Single-method callback that receives one result of any type as an Object.
 */
package com.zennerel.app.sdk.protocol;

public interface ICallBack {
    public void callBack(Object object);
}
