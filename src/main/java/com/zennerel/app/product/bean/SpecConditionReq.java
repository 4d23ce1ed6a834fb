/*
 * Request holding a token and a variety id, both set by the constructor; it has the same shape as
 * PublishSeedKindReq.
 */
package com.zennerel.app.product.bean;

public class SpecConditionReq {

    private String Token;
    private int VarietyId;

    public SpecConditionReq(String token, int varietyId) {
        Token = token;
        VarietyId = varietyId;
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
