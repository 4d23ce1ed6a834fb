package com.zennerel.app.order.bean;

/**
 * Result of /Api/Order/Comfirm.
 */
public class ConfirmOrderResp {
    private boolean success;
    private String msg;

    public String getMsg() {
        return msg;
    }
}
