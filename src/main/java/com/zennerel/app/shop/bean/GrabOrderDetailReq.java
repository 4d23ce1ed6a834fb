/*
 * Carries the token and grab order id for one order's detail. It has setters only, so the fields
 * matter as serialized keys, named as declared.
 */
package com.zennerel.app.shop.bean;

/**
 * Request body of /Api/GrabOrder/GetModel.
 */
public class GrabOrderDetailReq {
    private String Token;
    private int GrabOrderId;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setGrabOrderId(int GrabOrderId) {
        this.GrabOrderId = GrabOrderId;
    }
}
