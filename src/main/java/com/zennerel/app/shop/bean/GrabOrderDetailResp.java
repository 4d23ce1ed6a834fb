package com.zennerel.app.shop.bean;

/**
 * One grab order from /Api/GrabOrder/GetModel (JSON body); same record as GrabDetailBean.
 */
public class GrabOrderDetailResp {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends GrabDetailBean.DataEntity {
    }
}
