/*
 * Holds a token, a variety id and the paging values Page and PageSize for one request.
 */
package com.zennerel.app.product.bean;

public class MemberReq {

    private String Token;
    private int VarietyId;
    private int Page;
    private int PageSize;

    /**
     * Leaves Token null and all three ints 0 until the setters run.
     */
    public MemberReq() {
    }

    /**
     * The lower-case pagesize argument fills the PageSize field; the arguments go in the order
     * token, variety, page, page size.
     */
    public MemberReq(String token, int varietyId, int page, int pagesize) {
        Token = token;
        VarietyId = varietyId;
        Page = page;
        PageSize = pagesize;
    }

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
