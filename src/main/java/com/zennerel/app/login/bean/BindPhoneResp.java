/*
 * Gson fills success and msg from the answer's JSON keys.
 */
package com.zennerel.app.login.bean;

/**
 * Result of /Api/Member/ReBandMobile.
 */
public class BindPhoneResp {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
