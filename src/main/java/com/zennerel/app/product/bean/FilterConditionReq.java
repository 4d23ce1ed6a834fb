/*
 * Holds a token, a variety id and a code, set either through the three-argument constructor or
 * through the setters.
 */
package com.zennerel.app.product.bean;

public class FilterConditionReq {

    private String Token;
    private int VarietyId;
    private String Code;

    /**
     * Leaves Token and Code null and VarietyId 0 until the setters are called.
     */
    public FilterConditionReq() {
    }

    public FilterConditionReq(String token, int varietyId, String code) {
        Token = token;
        VarietyId = varietyId;
        Code = code;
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

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }
}
