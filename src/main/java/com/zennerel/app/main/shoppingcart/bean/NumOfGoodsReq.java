/*
 * Built empty and filled through setters; any setter not called leaves Token null or MemberId 0 in
 * the body.
 */
package com.zennerel.app.main.shoppingcart.bean;

/**
 * Request body of /Api/ShopCart/GetCount.
 */
public class NumOfGoodsReq {
    private String Token;
    private int MemberId;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setMemberId(int MemberId) {
        this.MemberId = MemberId;
    }
}
