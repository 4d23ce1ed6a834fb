package com.zennerel.app.main.shopchannel.bean;

import com.zennerel.app.shop.bean.GrabDetailBean;
import java.util.List;

/**
 * One page of grab orders from /Api/GrabOrder/GetList. A row is the grab-order record that
 * /Api/GrabOrder/GetModel returns.
 */
public class OrdersResp {
    private boolean hasMore;
    private boolean success;
    private List<DataBean> data;

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends GrabDetailBean.DataEntity {
    }
}
