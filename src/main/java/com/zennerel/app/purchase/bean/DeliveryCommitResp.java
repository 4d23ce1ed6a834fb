/*
 * Carries the stock-out reply: a success flag and the server's message text.
 */
package com.zennerel.app.purchase.bean;

/**
 * Result of /Api/Sell/Out.
 */
public class DeliveryCommitResp {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
