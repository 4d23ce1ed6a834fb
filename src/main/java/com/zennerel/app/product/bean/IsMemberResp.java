/*
 * Holds a success flag, a message and a boolean result, which can be read only, since no setters
 * exist.
 */
package com.zennerel.app.product.bean;

public class IsMemberResp {

    private boolean success;
    private String msg;
    private boolean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isData() {
        return data;
    }
}
