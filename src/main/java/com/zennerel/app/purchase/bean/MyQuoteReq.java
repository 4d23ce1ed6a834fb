package com.zennerel.app.purchase.bean;

/**
 * Request body of /Api/Bid/GetMyBidInfo: my quote on one purchase request.
 */
public class MyQuoteReq {
    private String Token;
    private int MemberId;
    private int PurchaseId;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setMemberId(int MemberId) {
        this.MemberId = MemberId;
    }

    public void setPurchaseId(int PurchaseId) {
        this.PurchaseId = PurchaseId;
    }
}
