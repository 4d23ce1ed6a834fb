package com.zennerel.app.product.bean;

import java.util.List;

/**
 * Seedling forms (苗木形态) of a variety, from Api/Seed/GetSeedPlantForm with PropertyCode
 * "seedform". Also cached as JSON in FormMO.
 */
public class PublishSeedFormResp {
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

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }
    }
}
