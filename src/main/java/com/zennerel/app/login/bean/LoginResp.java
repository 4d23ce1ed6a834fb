/*
 * Gson fills these fields from the answer's keys; data is null on a failed login.
 */
package com.zennerel.app.login.bean;

/**
 * Result of Api/Account/Login; data is the logged-in member.
 */
public class LoginResp {
    private boolean success;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The logged-in member's id, name, phone and member type.
     */
    public static class DataBean {
        private int MemberId;
        private String MemberName;
        private String MemberPhone;
        private int MemberType;

        public int getMemberId() {
            return MemberId;
        }

        public String getMemberName() {
            return MemberName;
        }

        public String getMemberPhone() {
            return MemberPhone;
        }

        public int getMemberType() {
            return MemberType;
        }
    }
}
