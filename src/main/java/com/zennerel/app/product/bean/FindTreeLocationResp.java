package com.zennerel.app.product.bean;

import java.util.List;

/**
 * Gardens to mark on the map, from /Api/Map/GetMap. Coordinate is "lat,lng"; IsTag marks a VIP garden.
 */
public class FindTreeLocationResp {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int GardenId;
        private String GardenName;
        private String Coordinate;
        private boolean IsTag;

        public int getGardenId() {
            return GardenId;
        }

        public String getGardenName() {
            return GardenName;
        }

        public String getCoordinate() {
            return Coordinate;
        }

        public boolean isTag() {
            return IsTag;
        }
    }
}
