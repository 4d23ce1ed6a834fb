package com.zennerel.app.login.bean;

/**
 * Result of /Api/Account/IsPhoneRegister; data tells whether the phone is registered.
 */
public class IsRegisterResp {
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
