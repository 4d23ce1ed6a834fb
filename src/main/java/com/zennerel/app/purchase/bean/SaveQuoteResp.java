/*
 * Success flag and message of a quote save. AddMyTreeActivity toasts the message and closes only
 * on success.
 */
package com.zennerel.app.purchase.bean;

/**
 * Result of /Api/Bid/Save.
 */
public class SaveQuoteResp {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
