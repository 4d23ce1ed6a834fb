/*
 * Holds a token and a member id. The only constructor requires both, so an instance can't be built
 * empty.
 */
package com.zennerel.app.product.bean;

public class GardenListReq {

    private String Token;
    private int MemberId;

    public GardenListReq(String token, int memberId) {
        Token = token;
        MemberId = memberId;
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
}
