/*
 * Wraps the variety statistics reply: one data object with the number of gardens and of seedlings
 * for the variety. Unlike its sibling replies, it carries no success flag.
 */
package com.zennerel.app.product.bean;

/**
 * Stock and garden counts of a variety, from /Api/Variety/GetGardenVarietyStatics.
 */
public class TreeAndGardenQuantityResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int GardenCount;
        private int SeedCount;

        public int getGardenCount() {
            return GardenCount;
        }

        public int getSeedCount() {
            return SeedCount;
        }
    }
}
