/*
 * Carries the login token and the id of the order being confirmed, filled through its two setters.
 */
package com.zennerel.app.order.bean;

/**
 * Request body of /Api/Order/Comfirm.
 */
public class ConfirmOrderReq {
    private String Token;
    private int OrderId;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setOrderId(int OrderId) {
        this.OrderId = OrderId;
    }
}
