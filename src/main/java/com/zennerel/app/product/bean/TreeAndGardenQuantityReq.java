/*
 * Request holding a token and a variety id, with a no-argument constructor that leaves Token null
 * and VarietyId 0 until the setters run, and a two-argument constructor that sets both.
 */
package com.zennerel.app.product.bean;

public class TreeAndGardenQuantityReq {

    private String Token;
    private int VarietyId;

    public TreeAndGardenQuantityReq() {
    }

    public TreeAndGardenQuantityReq(String token, int varietyId) {
        Token = token;
        VarietyId = varietyId;
    }

    @Override
    public String toString() {
        return "TreeAndGardenQuantityReq{" +
                "Token='" + Token + '\'' +
                ", VarietyId=" + VarietyId +
                '}';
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
}
