/*
 * Carries the filters and paging values for one order-list query, with a toString for readable
 * output.
 */
package com.zennerel.app.order.bean;

public class OrderListReq {

    /**
     * OrderStatus and VarietyId have setters only; no getter reads them back out.
     */
    private int OrderStatus;
    private String Token;
    private int MemberId;
    private int Page;
    private int PageSize;
    private int VarietyId;

    @Override
    public String toString() {
        // Builds a fixed-format line from Token, MemberId, Page and PageSize; with Page 2 and
        // PageSize 10 it ends "..., Page=2, PageSize=10}". OrderStatus and VarietyId do not
        // appear.
        return "OrderListReq{" +
                "Token='" + Token + '\'' +
                ", MemberId=" + MemberId +
                ", Page=" + Page +
                ", PageSize=" + PageSize +
                '}';
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int MemberId) {
        this.MemberId = MemberId;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int Page) {
        this.Page = Page;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public void setVarietyId(int varietyId) {
        VarietyId = varietyId;
    }
}
