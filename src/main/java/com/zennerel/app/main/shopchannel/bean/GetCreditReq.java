/*
 * Token, page number and page size are set once in the constructor and have no getters or setters.
 */
package com.zennerel.app.main.shopchannel.bean;

/**
 * Request body of Api/GrabOrder/GetCredit (诚信扣分), paged.
 */
public class GetCreditReq {
    private String Token;
    private int Page;
    private int PageSize;

    public GetCreditReq(String token, int page, int pageSize) {
        Token = token;
        Page = page;
        PageSize = pageSize;
    }
}
