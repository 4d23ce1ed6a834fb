/*
 * Read-only reply; ShoppingCartFragment reads it only when success is false, and then toasts msg.
 */
package com.zennerel.app.main.shoppingcart.bean;

/**
 * Result of /Api/ShopCart/Update.
 */
public class ModifyNumOfGoodsResp {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
