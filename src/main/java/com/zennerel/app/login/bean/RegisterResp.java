/*
 * Gson fills success and msg from the answer's JSON keys.
 */
package com.zennerel.app.login.bean;

/**
 * Result of /Api/Account/Register.
 */
public class RegisterResp {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
