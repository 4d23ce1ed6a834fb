package com.zennerel.app.member.bean;

/**
 * Result of /Api/Member/Save (member certification).
 */
public class MemAuthResp {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
