/*
 * Gson fills success and msg from the JSON keys of the same names.
 */
package com.zennerel.app.garden.bean;

/**
 * Result of /Api/Garden/Save.
 */
public class SaveGardenResp {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
