/*
 * Carries the token, Page, which BrokerVipPresenter counts from 0, and PageSize, which that
 * presenter fixes at 20 rows.
 */
package com.zennerel.app.broker.bean;

/**
 * Request body of /Api/AgentTag/GetList (签约经纪人), paged.
 */
public class BrokerVipReq {
    private String Token;
    private int Page;
    private int PageSize;

    public BrokerVipReq(String Token, int Page, int PageSize) {
        this.Token = Token;
        this.Page = Page;
        this.PageSize = PageSize;
    }
}
