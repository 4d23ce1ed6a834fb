package com.zennerel.app.main.shoppingcart.bean;

import java.util.List;

/**
 * Request body of /Api/ShopCart/ToOrder: the cart rows to turn into orders.
 */
public class GenerateOrderReq {
    private String Token;
    private int MemberId;
    private List<Integer> ShopCartIds;

    public GenerateOrderReq(String token, int memberId, List<Integer> shopCartIds) {
        Token = token;
        MemberId = memberId;
        ShopCartIds = shopCartIds;
    }
}
