/*
 * Holds only the message text returned by the price change.
 */
package com.zennerel.app.order.bean;

/**
 * Result of /Api/Order/ModifyPrice.
 */
public class ModifyOrderPriceResp {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
