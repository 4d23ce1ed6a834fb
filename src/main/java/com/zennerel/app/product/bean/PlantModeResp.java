/*
 * Holds the reply for a variety's planting modes: a success flag and a list of Id/Name pairs. The
 * product list screen keeps data only when isSuccess is true.
 */
package com.zennerel.app.product.bean;

import java.util.List;

/**
 * Planting modes (栽植方式) of a variety, from /Api/Seed/GetSeedPlantForm with PropertyCode "planting".
 */
public class PlantModeResp {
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
