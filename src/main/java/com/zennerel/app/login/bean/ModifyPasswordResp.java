/*
 * Gson fills success and msg; msg carries the server's text for either outcome.
 */
package com.zennerel.app.login.bean;

/**
 * Result of /Api/Account/Modify.
 */
public class ModifyPasswordResp {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
