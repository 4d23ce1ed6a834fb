package com.zennerel.app.purchase.bean;

/**
 * Request body of /Api/Bid/GetPurchaseBidList: quotes received on one purchase request, paged.
 */
public class QuoteListReq {
    private String Token;
    private int PurchaseId;
    private int Page;
    private int PageSize;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setPurchaseId(int PurchaseId) {
        this.PurchaseId = PurchaseId;
    }

    public void setPage(int Page) {
        this.Page = Page;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }
}
