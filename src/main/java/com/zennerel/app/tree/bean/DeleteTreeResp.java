/*
 * Success flag and server message of a tree delete, readable only through getters.
 */
package com.zennerel.app.tree.bean;

/**
 * Result of /Api/Seed/Delete.
 */
public class DeleteTreeResp {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
