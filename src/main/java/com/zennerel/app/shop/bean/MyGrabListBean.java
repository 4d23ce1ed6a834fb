package com.zennerel.app.shop.bean;

import java.util.List;

/**
 * My grab orders from /Api/GrabOrder/GetMyList.
 */
public class MyGrabListBean {
    private boolean hasMore;
    private boolean success;
    private String msg;
    private List<GrabDetailBean.DataEntity> data;
}
