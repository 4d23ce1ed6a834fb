package com.zennerel.app.login.bean;

/**
 * Request body of Api/Account/Login: phone number and password.
 */
public class LoginReq {
    private String Token;
    private String MemberPhone;
    private String Password;

    public LoginReq(String token, String memberPhone, String password) {
        Token = token;
        MemberPhone = memberPhone;
        Password = password;
    }
}
