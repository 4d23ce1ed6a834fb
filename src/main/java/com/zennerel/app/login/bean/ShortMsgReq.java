/*
 * Request body for sending a verification code: a token, the target phone and an int ValidType,
 * all set by the constructor and replaceable through setters.
 */
package com.zennerel.app.login.bean;

public class ShortMsgReq {

    /**
     * Token : 1234567
     * MemberPhone : 12345678910
     * ValidType : 1
     */

    private String Token;
    private String MemberPhone;
    /**
     * Sent as given with no range check here; the class comment's sample uses 1.
     */
    private int ValidType;

    public ShortMsgReq(String token, String memberPhone, int validType) {
        Token = token;
        MemberPhone = memberPhone;
        ValidType = validType;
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

    public int getValidType() {
        return ValidType;
    }

    public void setValidType(int ValidType) {
        this.ValidType = ValidType;
    }
}
