/*
 * Read-only reply; PhotoChangeActivity toasts msg and reloads the new portrait only when success
 * is true.
 */
package com.zennerel.app.member.bean;

/**
 * Result of /Api/Member/ModifyHeadPortrait.
 */
public class ChangeHeadPortraitResp {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
