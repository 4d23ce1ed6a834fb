/*
 * Holds the request for one page of purchases, filtered by variety, member and auth status and
 * flagged for the purchase center view. Every field only stores a value; ints default to 0, the
 * token to null and the flag to false until set.
 */
package com.zennerel.app.purchase.bean;

/**
 * 获取采购单 请求列表，接口
 */

public class PurchaseListReq {

    /**
     * Page : 0
     * PageSize : 0
     * VarietyId : 0
     * MemberId : 0
     * AuthStatus : 0
     * IsPurchaseCenter : true
     */

    private String Token;
    /**
     * The page number and page size are sent as given; nothing here checks them or fixes their
     * base.
     */
    private int Page;
    private int PageSize;
    private int VarietyId;
    private int MemberId;
    private int AuthStatus;
    /**
     * Its getter is named isIsPurchaseCenter because bean naming puts "is" in front of the
     * capitalised field name.
     */
    private boolean IsPurchaseCenter;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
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

    public int getAuthStatus() {
        return AuthStatus;
    }

    public void setAuthStatus(int AuthStatus) {
        this.AuthStatus = AuthStatus;
    }

    public boolean isIsPurchaseCenter() {
        return IsPurchaseCenter;
    }

    public void setIsPurchaseCenter(boolean IsPurchaseCenter) {
        this.IsPurchaseCenter = IsPurchaseCenter;
    }
}
