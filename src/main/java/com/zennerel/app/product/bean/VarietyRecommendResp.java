/*
 * Models a paged recommendation response: a success flag, a message, hasMore and a list of
 * DataBean entries. Unlike TreeListResp, it offers no display fallbacks, so missing fields come
 * back as null. Both the response and each entry override toString, so printing the response shows
 * every field of every entry.
 */
package com.zennerel.app.product.bean;

import java.util.List;

public class VarietyRecommendResp {

    private boolean hasMore;
    private boolean success;
    private String msg;
    private List<DataBean> data;

    /**
     * data is appended through the List's own toString, which calls DataBean.toString for each
     * entry. A null list prints as null.
     */
    @Override
    public String toString() {
        return "VarietyRecommendResp{" +
                "hasMore=" + hasMore +
                ", success=" + success +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int SeedId;
        private String VarietyName;
        /**
         * An int here, while TreeListResp.DataBean keeps SailPrice as a long.
         */
        private int SailPrice;
        private int ShowStatus;
        /**
         * Typed Object, so it holds any value set on it, and callers must check its runtime type
         * before use.
         */
        private Object FormName;
        private int GardenId;
        private int MemberId;
        private String ImagePath;

        /**
         * String fields are wrapped in single quotes and the others are printed bare. So a null
         * VarietyName shows as 'null', while a null FormName shows as null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "SeedId=" + SeedId +
                    ", VarietyName='" + VarietyName + '\'' +
                    ", SailPrice=" + SailPrice +
                    ", ShowStatus=" + ShowStatus +
                    ", FormName=" + FormName +
                    ", GardenId=" + GardenId +
                    ", MemberId=" + MemberId +
                    ", ImagePath='" + ImagePath + '\'' +
                    '}';
        }

        public int getSeedId() {
            return SeedId;
        }

        public void setSeedId(int SeedId) {
            this.SeedId = SeedId;
        }

        public String getVarietyName() {
            return VarietyName;
        }

        public void setVarietyName(String VarietyName) {
            this.VarietyName = VarietyName;
        }

        public int getSailPrice() {
            return SailPrice;
        }

        public void setSailPrice(int SailPrice) {
            this.SailPrice = SailPrice;
        }

        public int getShowStatus() {
            return ShowStatus;
        }

        public void setShowStatus(int ShowStatus) {
            this.ShowStatus = ShowStatus;
        }

        public Object getFormName() {
            return FormName;
        }

        public void setFormName(Object FormName) {
            this.FormName = FormName;
        }

        public int getGardenId() {
            return GardenId;
        }

        public void setGardenId(int GardenId) {
            this.GardenId = GardenId;
        }

        public int getMemberId() {
            return MemberId;
        }

        public void setMemberId(int MemberId) {
            this.MemberId = MemberId;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String ImagePath) {
            this.ImagePath = ImagePath;
        }
    }
}
