/*
 * Banner response holding a success flag, a message and a list of banner entries. HomePresenter
 * calls the view only when success is true and data is non-null.
 */
package com.zennerel.app.main.home.bean;

import java.util.List;


public class BannerResp {



    private boolean success;
    private String msg;
    /**
     * This can be null; callers check it before use.
     */
    private List<DataBean> data;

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

    /**
     * One banner entry with its id, title, image and link URLs, client type, creation time, order
     * index and a related variety item id.
     */
    public static class DataBean {

        private int BannerId;
        private String BannerTitle;
        private String ImageUrl;
        private String LinkUrl;
        private int ClientType;
        /**
         * The creation time stays a raw String and is never parsed here.
         */
        private String CreateTime;
        /**
         * An int ordering value, separate from the list's own order; nothing here sorts by it.
         */
        private int order_index;
        /**
         * This id is a String, whereas VarietyResp.Data keeps VarietyId as an int.
         */
        private String Variety_Item_Id;

        public int getBannerId() {
            return BannerId;
        }

        public void setBannerId(int BannerId) {
            this.BannerId = BannerId;
        }

        public String getBannerTitle() {
            return BannerTitle;
        }

        public void setBannerTitle(String BannerTitle) {
            this.BannerTitle = BannerTitle;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public int getClientType() {
            return ClientType;
        }

        public void setClientType(int ClientType) {
            this.ClientType = ClientType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getOrder_index() {
            return order_index;
        }

        public void setOrder_index(int order_index) {
            this.order_index = order_index;
        }

        public String getVariety_Item_Id() {
            return Variety_Item_Id;
        }

        public void setVariety_Item_Id(String Variety_Item_Id) {
            this.Variety_Item_Id = Variety_Item_Id;
        }
    }
}
