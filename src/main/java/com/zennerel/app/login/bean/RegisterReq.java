/*
 * Registration request body: a token, a nested member record and the validation code, all given to
 * the constructor and replaceable through setters. MemberBean carries the new member's id,
 * password, name and phone, and sits under the member key, as the class comment's sample shows.
 */
package com.zennerel.app.login.bean;

public class RegisterReq {

    /**
     * Token :
     * member : {"MemberId":"","Password":"","MemberName":"","MemberPhone":""}
     * ValidateCode : 123456
     */

    private String Token;
    private MemberBean member;
    private String ValidateCode;

    /**
     * The only constructor, so each request starts with all three values.
     */
    public RegisterReq(String token, MemberBean member, String validateCode) {
        Token = token;
        this.member = member;
        ValidateCode = validateCode;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public MemberBean getMember() {
        return member;
    }

    public String getValidateCode() {
        return ValidateCode;
    }

    public void setValidateCode(String validateCode) {
        ValidateCode = validateCode;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    /**
     * Static, so a MemberBean is built on its own and then passed into the RegisterReq
     * constructor.
     */
    public static class MemberBean {
        /**
         * MemberId :
         * Password :
         * MemberName :
         * MemberPhone :
         */

        private int MemberId;
        private String Password;
        private String MemberName;
        private String MemberPhone;

        /**
         * Its only constructor, so every MemberBean is created with all four values; MemberId is a
         * primitive int and cannot be left null.
         */
        public MemberBean(int memberId, String password, String memberName, String memberPhone) {
            MemberId = memberId;
            Password = password;
            MemberName = memberName;
            MemberPhone = memberPhone;
        }

        public int getMemberId() {
            return MemberId;
        }

        public void setMemberId(int MemberId) {
            this.MemberId = MemberId;
        }

        public String getMemberName() {
            return MemberName;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
        }

        public String getMemberPhone() {
            return MemberPhone;
        }

        public void setMemberPhone(String MemberPhone) {
            this.MemberPhone = MemberPhone;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }
    }
}
