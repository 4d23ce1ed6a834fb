/*
 * Holds the delivery-type reply: a success flag and SellTypeId/SellTypeName pairs.
 * DeliveryTypeSpAdapter shows each entry's name, so a spinner position indexes this list directly.
 */
package com.zennerel.app.purchase.bean;

import java.util.List;

/**
 * Delivery types from /Api/Sell/GetSellType.
 */
public class DeliveryTypeResp {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int SellTypeId;
        private String SellTypeName;

        public int getSellTypeId() {
            return SellTypeId;
        }

        public String getSellTypeName() {
            return SellTypeName;
        }
    }
}
