package com.zennerel.app.product.bean;

import java.util.List;

/**
 * Second-level varieties of a variety, from /Api/Seed/GetVarietyItem. Also cached as JSON in TwoVarietyMO.
 */
public class PublishSeedKindResp {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int VarietyId;
        private String VarietyName;

        public int getVarietyId() {
            return VarietyId;
        }

        public String getVarietyName() {
            return VarietyName;
        }
    }
}
