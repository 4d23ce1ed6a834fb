/*
 * Carries the login token and the sell id of the delivery whose detail is wanted.
 */
package com.zennerel.app.order.bean;

/**
 * Request body of /Api/Sell/GetDetail.
 */
public class DeliveryDetailReq {
    private String Token;
    private int SellId;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setSellId(int SellId) {
        this.SellId = SellId;
    }
}
