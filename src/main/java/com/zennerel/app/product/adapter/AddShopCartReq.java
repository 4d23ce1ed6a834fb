/*
 * Holds an add-to-cart request of token, seed id, member id and quantity. It is filled either all
 * at once through the four-argument constructor, or one field at a time through the setters after
 * the no-argument constructor. The int fields default to 0 in the second case until they are set.
 */
package com.zennerel.app.product.adapter;

public class AddShopCartReq {
    private String Token;

    private int SeedId;
    private int MemberId;
    private int Quantity;
    public AddShopCartReq(){
    }
    public AddShopCartReq(String token, int seedId, int memberId, int quantity) {
        Token = token;
        SeedId = seedId;
        MemberId = memberId;
        Quantity = quantity;
    }

    @Override
    public String toString() {
        // Builds a one-line summary of all four fields, with the token wrapped in single quotes.
        return "AddShopCartReq{" +
                "Token='" + Token + '\'' +
                ", SeedId=" + SeedId +
                ", MemberId=" + MemberId +
                ", Quantity=" + Quantity +
                '}';
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getSeedId() {
        return SeedId;
    }

    public void setSeedId(int seedId) {
        SeedId = seedId;
    }

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int memberId) {
        MemberId = memberId;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }
}
