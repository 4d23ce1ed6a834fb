/*
 * Request body for a banner fetch, carrying a token, a banner type and a variety id, all set in
 * the constructor and changeable through setters.
 */
package com.zennerel.app.main.home.bean;


public class BannerReq {

    private String Token;
    private int BannerType;
    private int VarietyId;

    /**
     * The third parameter is stored in VarietyId.
     */
    public BannerReq(String token, int bannerType, int variety) {
        this.Token = token;
        this.BannerType = bannerType;
        this.VarietyId = variety;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getBannerType() {
        return BannerType;
    }

    public void setBannerType(int BannerType) {
        this.BannerType = BannerType;
    }

    public int getVarietyId() {
        return VarietyId;
    }

    public void setVarietyId(int VarietyId) {
        this.VarietyId = VarietyId;
    }
}
