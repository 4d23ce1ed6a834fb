package com.zennerel.app.product.bean;

import java.util.List;

/**
 * Specs of a seedling form, from Api/Seed/GetSeedSpec. Required 1 marks a spec that must be
 * filled. Value is a tree's own value, MinValue/MaxValue a purchase range. Also cached as JSON in
 * SpecMO and inside SaveTreeDesc.
 */
public class PublishSeedSpecResp {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int Id;
        private String Name;
        private String Unit;
        private int Required;
        private String Value;
        private int MinValue;
        private int MaxValue;

        public DataBean() {
        }

        public DataBean(String name, String unit, String value, int id) {
            Name = name;
            Unit = unit;
            Value = value;
            Id = id;
        }

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getUnit() {
            return Unit;
        }

        public int getRequired() {
            return Required;
        }

        public void setRequired(int Required) {
            this.Required = Required;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public int getMinValue() {
            return MinValue;
        }

        public void setMinValue(int MinValue) {
            this.MinValue = MinValue;
        }

        public int getMaxValue() {
            return MaxValue;
        }

        public void setMaxValue(int MaxValue) {
            this.MaxValue = MaxValue;
        }
    }
}
