package com.zennerel.app.main.shopchannel.bean;

/**
 * Request body of /Api/GrabOrder/GetList, paged; OrderStatus 0 = new orders, 2 = finished.
 */
public class OrdersReq {
    private String Token;
    private int Page;
    private int PageSize;
    private int OrderStatus;

    public OrdersReq(String token, int page, int pageSize, int orderStatus) {
        Token = token;
        Page = page;
        PageSize = pageSize;
        OrderStatus = orderStatus;
    }
}
