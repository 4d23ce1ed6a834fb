/*
 * Read-only reply; ShoppingCartFragment shows msg, or a fixed text chosen by success, in one
 * toast.
 */
package com.zennerel.app.main.shoppingcart.bean;

/**
 * Result of /Api/ShopCart/DeletePatch.
 */
public class BatchRemoveGoodsResp {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
