package com.zennerel.app.product.bean;

import java.util.List;

/**
 * Values of one condition code from /Api/Public/GetValues (e.g. planting, variety,
 * pricemethod). Also cached as JSON in PlantWayMO, so the field names fix that format too.
 */
public class FilterConditionResp {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int ValueId;
        private String ValueName;

        public int getValueId() {
            return ValueId;
        }

        public String getValueName() {
            return ValueName;
        }
    }
}
