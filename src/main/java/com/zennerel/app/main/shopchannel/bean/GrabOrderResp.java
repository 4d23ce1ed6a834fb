/*
 * Read-only reply: success tells whether the grab went through, and msg carries the server's text.
 */
package com.zennerel.app.main.shopchannel.bean;

/**
 * Result of /Api/GrabOrder/Grab.
 */
public class GrabOrderResp {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
