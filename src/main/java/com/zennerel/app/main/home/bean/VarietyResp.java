/*
 * Variety catalogue response holding a success flag, a message and a list of Data entries.
 * HomePresenter reads it, splits the list into full, expanded and collapsed forms and inserts a
 * synthetic entry.
 */
package com.zennerel.app.main.home.bean;

import java.util.List;


public class VarietyResp {

    public String msg;

    /**
     * HomePresenter needs this to be true and data to be non-null before it updates the view.
     */
    public boolean success;

    public List<Data> data;

    @Override
    public String toString() {
        return "VarietyResp{" + "msg='" + msg + '\''
                + ", success='" + success + '\'' + ", data=" + data + '}';
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The boolean getter is named getSuccess, not isSuccess, which differs from BannerResp.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One catalogue entry; its fields are package-private, so code outside this package must use
     * the accessors.
     */
    public static class Data {

        /**
         * HomePresenter builds a placeholder entry with SeedId -1, VarietyId -2 and VarietyCode
         * "expand", so code that reads these lists meets that entry as well as server data.
         */
        int  SeedId;
        int  VarietyId;
        String  VarietyName;
        String  VarietyCode;

        @Override
        public String toString() {
            return "Data{" + "SeedId=" + SeedId + ", VarietyId="
                    + VarietyId + ", VarietyName='" + VarietyName + '\''
                    + ", VarietyCode='" + VarietyCode + '\'' + '}';
        }

        public int getSeedId() {
            return SeedId;
        }

        public void setSeedId(int seedId) {
            SeedId = seedId;
        }

        public int getVarietyId() {
            return VarietyId;
        }

        public void setVarietyId(int varietyId) {
            VarietyId = varietyId;
        }

        public String getVarietyName() {
            return VarietyName;
        }

        public void setVarietyName(String varietyName) {
            VarietyName = varietyName;
        }

        public String getVarietyCode() {
            return VarietyCode;
        }

        public void setVarietyCode(String varietyCode) {
            VarietyCode = varietyCode;
        }
    }
}
