package com.zennerel.app.login.bean;

/**
 * Result of /Api/Account/IsPhoneRegister; data tells whether the phone is registered.
 */
public class IsRegisterResp {
    private boolean success;
    private boolean data;

    public boolean isSuccess() {
        return success;
    }

    public boolean isData() {
        return data;
    }
}
