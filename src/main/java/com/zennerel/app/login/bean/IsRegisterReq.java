/*
 * Request body for the phone-registration check, holding a token and a phone number set by the
 * constructor. RegisterPresenter builds it from the test token and the number being checked.
 */
package com.zennerel.app.login.bean;

public class IsRegisterReq {

    /**
     * Token :
     * MemberPhone : 1234567890
     */

    private String Token;
    private String MemberPhone;

    public IsRegisterReq(String token, String memberPhone) {
        Token = token;
        MemberPhone = memberPhone;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getMemberPhone() {
        return MemberPhone;
    }

    public void setMemberPhone(String MemberPhone) {
        this.MemberPhone = MemberPhone;
    }
}
