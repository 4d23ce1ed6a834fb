/*
 * Holds a token, a member id and a grab order id together as one value object. The constructor
 * sets all three, each setter replaces one value, and toString prints all three.
 */
package com.zennerel.app.main.shopchannel.bean;

public class GrabOrderReq {

    private String Token;
    private int MemberId;
    private int GrabOrderId;

    /**
     * Values are stored exactly as given with no checks, so a null token stays null until setToken
     * is called.
     */
    public GrabOrderReq(String token, int memberId, int grabOrderId) {
        Token = token;
        MemberId = memberId;
        GrabOrderId = grabOrderId;
    }

    @Override
    public String toString() {
        // The token is printed in full next to both ids, for example GrabOrderReq{Token='abc',
        // MemberId=5, GrabOrderId=9}.
        return "GrabOrderReq{" +
                "Token='" + Token + '\'' +
                ", MemberId=" + MemberId +
                ", GrabOrderId=" + GrabOrderId +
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

    public int getGrabOrderId() {
        return GrabOrderId;
    }

    public void setGrabOrderId(int GrabOrderId) {
        this.GrabOrderId = GrabOrderId;
    }
}
