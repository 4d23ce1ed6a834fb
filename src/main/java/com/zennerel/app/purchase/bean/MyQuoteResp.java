/*
 * Holds the answer to a request for a member's own quote: a success flag, a message and a list of
 * DataBean rows. It has getters and no setters, so its fields keep their defaults unless something
 * fills them by field name, as a JSON mapper does with the capitalized keys.
 */
package com.zennerel.app.purchase.bean;

import java.util.List;

/**
 * My quote on a purchase request, from /Api/Bid/GetMyBidInfo: one row per quoted tree.
 */
public class MyQuoteResp {
    private boolean success;
    private String msg;
    /**
     * Callers test this for null together with isSuccess before they read any rows.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int SeedId;
        private String ImagePath;
        private String GardenName;
        private String VarietyName;
        private String FormName;
        private String PlantName;
        /**
         * This is a double, but AddMyTreeActivity casts it to long when it builds rows, which
         * drops the fraction: 12.8 becomes 12.
         */
        private double Price;
        private int Quantity;

        public int getSeedId() {
            return SeedId;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public String getGardenName() {
            return GardenName;
        }

        public String getVarietyName() {
            return VarietyName;
        }

        public String getFormName() {
            return FormName;
        }

        public String getPlantName() {
            return PlantName;
        }

        public double getPrice() {
            return Price;
        }

        public int getQuantity() {
            return Quantity;
        }
    }
}
