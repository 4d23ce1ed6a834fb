/*
 * Carries the login token and the id of the order whose detail is requested.
 */
package com.zennerel.app.order.bean;

/**
 * Request body of /Api/Order/GetOrderDetail.
 */
public class OrderDetailReq {
    private String Token;
    private int OrderId;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setOrderId(int OrderId) {
        this.OrderId = OrderId;
    }
}
