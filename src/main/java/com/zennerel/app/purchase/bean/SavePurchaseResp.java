/*
 * Reports whether a purchase save succeeded, along with the server message, both read through
 * getters.
 */
package com.zennerel.app.purchase.bean;

/**
 * Result of /Api/Purchase/Save.
 */
public class SavePurchaseResp {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Prints as SavePurchaseResp{success=true, msg='...'} with msg in quotes; a null msg prints as
     * null.
     */
    @Override
    public String toString() {
        return "SavePurchaseResp{" +
                "success=" + success +
                ", msg='" + msg + '\'' +
                '}';
    }
}
