/*
 * Bundles a Token, an OrderId and a MemberId into one request object.
 */
package com.zennerel.app.order.bean;

public class HaoMiaoReq {
    /**
     * As the only constructor, it removes the implicit no-argument one; MemberId has no setter, so
     * it keeps the value given here.
     */
    public HaoMiaoReq(String token, int orderId, int memberId) {
        Token = token;
        OrderId = orderId;
        MemberId = memberId;
    }

    private String Token;
    private int OrderId;
    private int MemberId;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int OrderId) {
        this.OrderId = OrderId;
    }
}
