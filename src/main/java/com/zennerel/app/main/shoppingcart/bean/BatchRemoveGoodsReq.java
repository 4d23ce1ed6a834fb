package com.zennerel.app.main.shoppingcart.bean;

import java.util.List;

/**
 * Request body of /Api/ShopCart/DeletePatch: the cart rows to remove.
 */
public class BatchRemoveGoodsReq {
    private String Token;
    private int MemberId;
    private List<Integer> ShopCartIds;

    public BatchRemoveGoodsReq(String token, int memberId, List<Integer> shopCartIds) {
        Token = token;
        MemberId = memberId;
        ShopCartIds = shopCartIds;
    }
}
