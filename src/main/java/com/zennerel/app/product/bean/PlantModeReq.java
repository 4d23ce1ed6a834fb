/*
 * Holds a token, a variety id and a property code. The only constructor takes all three, and
 * setters can change them later.
 */
package com.zennerel.app.product.bean;

public class PlantModeReq {

    private String Token;
    private int VarietyId;
    private String PropertyCode;

    public PlantModeReq(String token, int varietyId, String propertyCode) {

        Token = token;
        VarietyId = varietyId;
        PropertyCode = propertyCode;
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

    public String getPropertyCode() {
        return PropertyCode;
    }

    public void setPropertyCode(String PropertyCode) {
        this.PropertyCode = PropertyCode;
    }
}
