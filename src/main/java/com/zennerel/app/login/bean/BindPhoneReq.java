/*
 * Request body of four values (a token, member id, phone and validation code), each with a getter
 * and setter. Field names are capitalized to match the keys in the class comment's sample.
 */
package com.zennerel.app.login.bean;

public class BindPhoneReq {

    /**
     * Token :
     * MemberId : 1
     * MemberPhone : ''
     * ValidateCode : 123456
     */

    private String Token;
    /**
     * A primitive int, so an unset id reads as 0.
     */
    private int MemberId;
    private String MemberPhone;
    private String ValidateCode;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int MemberId) {
        this.MemberId = MemberId;
    }

    public String getMemberPhone() {
        return MemberPhone;
    }

    public void setMemberPhone(String MemberPhone) {
        this.MemberPhone = MemberPhone;
    }

    public String getValidateCode() {
        return ValidateCode;
    }

    public void setValidateCode(String ValidateCode) {
        this.ValidateCode = ValidateCode;
    }
}
