/*
 * Carries the reply to turning a quote into an order: a success flag and a message.
 */
package com.zennerel.app.purchase.bean;

/**
 * Result of /Api/Bid/SaveBidToOrder.
 */
public class GenerateOrderFromQuoteResp {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
