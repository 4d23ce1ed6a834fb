/*
 * Read-only reply; success picks the fallback toast text, and msg is passed to getDefaultStr
 * before it.
 */
package com.zennerel.app.main.shoppingcart.bean;

/**
 * Result of /Api/ShopCart/ToOrder.
 */
public class GenerateOrderResp {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
