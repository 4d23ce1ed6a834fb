/*
 * Gson writes the field names as JSON keys. MemberId picks the account, Password is the current
 * password and NewPassword replaces it.
 */
package com.zennerel.app.login.bean;

/**
 * Request body of /Api/Account/Modify: old and new password.
 */
public class ModifyPasswordReq {
    private String Token;
    private int MemberId;
    private String Password;
    private String NewPassword;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setMemberId(int MemberId) {
        this.MemberId = MemberId;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public void setNewPassword(String NewPassword) {
        this.NewPassword = NewPassword;
    }
}
