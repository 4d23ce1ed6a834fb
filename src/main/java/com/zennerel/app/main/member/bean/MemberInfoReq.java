/*
 * Carries a member's token, phone number and id as a plain mutable bean: the constructor sets all
 * three fields, paired getters and setters read and replace each one, and toString renders them as
 * text.
 */
package com.zennerel.app.main.member.bean;

public class MemberInfoReq {

    private String Token;
    private String MemberPhone;
    private int MemberId;

    @Override
    public String toString() {
        // String concatenation prints a null Token or MemberPhone as the word null inside the
        // quotes, e.g. Token='null'.
        return "MemberInfoReq{" +
                "Token='" + Token + '\'' +
                ", MemberPhone='" + MemberPhone + '\'' +
                ", MemberId=" + MemberId +
                '}';
    }

    public MemberInfoReq(String Token, String MemberPhone, int MemberId) {
        this.Token = Token;
        this.MemberPhone = MemberPhone;
        this.MemberId = MemberId;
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

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int MemberId) {
        this.MemberId = MemberId;
    }
}
