/*
 * The field names become the JSON keys through Gson; set both fields before sending.
 */
package com.zennerel.app.garden.bean;

/**
 * Request body of /Api/Garden/GetDetail.
 */
public class GardenDetailReq {
    private String Token;
    private int GardenId;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setGardenId(int GardenId) {
        this.GardenId = GardenId;
    }
}
