/*
 * Holds a keyword, a token and a variety id. With no constructor declared, each field starts null
 * or 0 until its setter runs.
 */
package com.zennerel.app.product.bean;

public class FindTreeLocationReq {

    private String Keyword;
    private String Token;
    private int VarietyId;

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        this.Keyword = keyword;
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
