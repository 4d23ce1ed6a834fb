/*
 * Carries the token, Page, which HelpListPresenter counts from 0, and PageSize, which that
 * presenter fixes at 20.
 */
package com.zennerel.app.about.bean;

/**
 * Request body of /Api/Help/GetList (常见问题), paged.
 */
public class HelpListReq {
    private String Token;
    private int Page;
    private int PageSize;

    public HelpListReq(String Token, int Page, int PageSize) {
        this.Token = Token;
        this.Page = Page;
        this.PageSize = PageSize;
    }
}
