package com.zennerel.app.news.bean;

/**
 * Request body of /Api/News/GetList: one page of news for a variety.
 */
public class NewListReq {
    private String Token;
    private int Page;
    private int PageSize;
    private int VarietyId;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setPage(int Page) {
        this.Page = Page;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setVarietyId(int VarietyId) {
        this.VarietyId = VarietyId;
    }
}
