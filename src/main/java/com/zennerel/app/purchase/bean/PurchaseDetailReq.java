/*
 * Carries the token and purchase id for a purchase detail request. It has setters only, so the
 * fields matter only as keys of the serialized body, named as declared.
 */
package com.zennerel.app.purchase.bean;

/**
 * Request body of /Api/Purchase/GetDetail.
 */
public class PurchaseDetailReq {
    private String Token;
    private int PurchaseId;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setPurchaseId(int PurchaseId) {
        this.PurchaseId = PurchaseId;
    }
}
