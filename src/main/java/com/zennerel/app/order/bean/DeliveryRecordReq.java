/*
 * Carries the parameters for one page of a delivery-record query: a Token, a VarietyId, a
 * MemberId, and Page and PageSize for paging, each with a plain getter and setter.
 */
package com.zennerel.app.order.bean;

public class DeliveryRecordReq {

    private String Token;
    private int VarietyId;
    private int MemberId;
    /**
     * Page and PageSize are unchecked ints that default to 0; any range or starting-index rule is
     * left to whatever consumes the request.
     */
    private int Page;
    private int PageSize;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getVarietyId() {
        return VarietyId;
    }

    public void setVarietyId(int VarietyId) {
        this.VarietyId = VarietyId;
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
}
