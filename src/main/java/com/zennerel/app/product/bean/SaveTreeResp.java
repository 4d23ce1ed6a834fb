package com.zennerel.app.product.bean;

/**
 * Result of /Api/Seed/Save; data is the saved tree's SeedId.
 */
public class SaveTreeResp {
    private boolean success;
    private String msg;
    private int data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
