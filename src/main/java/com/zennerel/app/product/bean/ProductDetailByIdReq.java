/*
 * Holds a token and a seed id for one request, with getters, setters and a readable toString.
 */
package com.zennerel.app.product.bean;

public class ProductDetailByIdReq {

    private String Token;
    private int SeedId;

    @Override
    public String toString() {
        // Renders both fields, with Token in single quotes, e.g. ProductDetailByIdReq{Token='abc',
        // SeedId=7}.
        return "ProductDetailByIdReq{" +
                "Token='" + Token + '\'' +
                ", SeedId=" + SeedId +
                '}';
    }

    /**
     * Leaves Token null and SeedId 0 until the setters run.
     */
    public ProductDetailByIdReq() {
    }

    public ProductDetailByIdReq(String token, int seedId) {
        Token = token;
        SeedId = seedId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getSeedId() {
        return SeedId;
    }

    public void setSeedId(int SeedId) {
        this.SeedId = SeedId;
    }
}
