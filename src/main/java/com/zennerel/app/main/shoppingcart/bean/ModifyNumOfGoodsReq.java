package com.zennerel.app.main.shoppingcart.bean;

/**
 * Request body of /Api/ShopCart/Update: new quantity of one cart row.
 */
public class ModifyNumOfGoodsReq {
    private String Token;
    private int ShopCartId;
    private int Quantity;

    public ModifyNumOfGoodsReq(String token, int shopCartId, int quantity) {
        Token = token;
        ShopCartId = shopCartId;
        Quantity = quantity;
    }
}
