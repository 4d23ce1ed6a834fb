package com.zennerel.app.order.bean;

/**
 * Request body of /Api/Order/ModifyPrice: the seller's new deal price.
 */
public class ModifyOrderPriceReq {
    private String Token;
    private int OrderId;
    private double Price;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setOrderId(int OrderId) {
        this.OrderId = OrderId;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }
}
