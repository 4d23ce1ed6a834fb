/*
 * Holds only the message text of the confirm call, with getter and setter.
 */
package com.zennerel.app.order.bean;

/**
 * Result of /Api/Order/Comfirm.
 */
public class ConfirmOrderResp {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
