package com.zennerel.app.main.shoppingcart.bean;

/**
 * Result of /Api/ShopCart/GetCount; data is the number of goods in the cart.
 */
public class NumOfGoodsResp {
    private int data;

    public int getData() {
        return data;
    }
}
