/*
 * Built with no arguments and filled through setters; any field not set keeps its Java default, so
 * Token stays null and MemberId, Page and PageSize stay 0.
 */
package com.zennerel.app.main.shoppingcart.bean;

/**
 * Request body of /Api/ShopCart/GetList, paged.
 */
public class ShopCartListReq {
    private String Token;
    private int MemberId;
    private int Page;
    private int PageSize;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setMemberId(int MemberId) {
        this.MemberId = MemberId;
    }

    public void setPage(int Page) {
        this.Page = Page;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }
}
