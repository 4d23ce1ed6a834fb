/*
 * Wraps a success flag, a message, a hasMore flag and a list of member records. Each record
 * carries a member's garden, location, contact and head portrait values, which can only be read.
 */
package com.zennerel.app.product.bean;

import java.util.List;

public class MemberResp {

    private boolean success;
    private String msg;
    /**
     * Set through setHasMore. It sits apart from data, which is declared further down.
     */
    private boolean hasMore;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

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

    /**
     * Returns the held list itself, not a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One member entry. It has getters only and no setters, so its values can't be changed through
     * this class.
     */
    public static class DataBean {

        private int MemberId;
        private int GardenId;
        private String GardenName;
        private String Variety;
        private String Province;
        private String City;
        private String District;
        private String Contact;
        private String ContactPhone;
        /**
         * Held as a plain string, with no parsing or checking here.
         */
        private String HeadPortrait;

        public int getGardenId() {
            return GardenId;
        }

        public String getGardenName() {
            return GardenName;
        }

        public String getCity() {
            return City;
        }

        public String getContact() {
            return Contact;
        }

        public String getContactPhone() {
            return ContactPhone;
        }

        public String getDistrict() {
            return District;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public int getMemberId() {
            return MemberId;
        }

        public String getProvince() {
            return Province;
        }

        public String getVariety() {
            return Variety;
        }
    }
}
