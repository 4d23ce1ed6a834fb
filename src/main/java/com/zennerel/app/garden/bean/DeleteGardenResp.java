package com.zennerel.app.garden.bean;

/**
 * Result of /Api/Garden/Delete (also of /Api/Purchase/Delete).
 */
public class DeleteGardenResp {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
