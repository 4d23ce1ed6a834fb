package com.zennerel.app.login.bean;

/**
 * Result of /Api/Account/GetShotMessage (SMS code sent or not).
 */
public class ShortMsgResp {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
