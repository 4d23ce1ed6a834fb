/*
 * Holds only the message text returned by the cart add.
 */
package com.zennerel.app.product.adapter;

/**
 * Result of /Api/ShopCart/Add.
 */
public class AddShopCartResp {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
