/*
 * Holds the grab-order detail response: an envelope with data, success and msg, plus the nested
 * DataEntity carrying the order's values. Both classes are plain getter and setter holders with no
 * logic. GraDetailActivity reads them, using only getData and the Title, Supply, NewEndTime,
 * GrabContent and ImagePath values.
 */
package com.zennerel.app.shop.bean;

public class GrabDetailBean {

    /**
     * The detail entity; GraDetailActivity dereferences it directly in onNext, so each response
     * delivered there is expected to carry it.
     */
    private DataEntity data;

    private boolean success;
    private String msg;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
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

    /**
     * One grab order's values; int fields default to 0 and String fields to null when never set.
     */
    public static class DataEntity {

        /**
         * The order id as an int; the share link in GraDetailActivity uses the intent's id string
         * instead of this value.
         */
        private int GrabOrderId;
        private int VarietyId;
        /**
         * Used as the detail heading and, when sharing, as the share title, text and site name.
         */
        private String Title;
        /**
         * HTML string that the activity loads into the WebView as UTF-8 text/html.
         */
        private String GrabContent;
        /**
         * Shown after the "货源要求:" prefix; a null value appears as the text "null" because of
         * string concatenation.
         */
        private String Supply;
        private String StartTime;
        private String EndTime;
        private int OrderStatus;
        private int MemberId;
        private String CreateTime;
        private int CreatUserId;
        /**
         * Image used for sharing; when it is empty, the activity substitutes a fixed icon URL.
         */
        private String ImagePath;
        private String ImagePath1;
        private String ImagePath2;
        private String EnterpriseName;
        private String NewStartTime;
        /**
         * Displayed after the time-limit label in whatever format it holds; the activity does not
         * show EndTime.
         */
        private String NewEndTime;
        private String NewCreateTime;

        public int getGrabOrderId() {
            return GrabOrderId;
        }

        public void setGrabOrderId(int GrabOrderId) {
            this.GrabOrderId = GrabOrderId;
        }

        public int getVarietyId() {
            return VarietyId;
        }

        public void setVarietyId(int VarietyId) {
            this.VarietyId = VarietyId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getGrabContent() {
            return GrabContent;
        }

        public void setGrabContent(String GrabContent) {
            this.GrabContent = GrabContent;
        }

        public String getSupply() {
            return Supply;
        }

        public void setSupply(String Supply) {
            this.Supply = Supply;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        public int getMemberId() {
            return MemberId;
        }

        public void setMemberId(int MemberId) {
            this.MemberId = MemberId;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getCreatUserId() {
            return CreatUserId;
        }

        public void setCreatUserId(int CreatUserId) {
            this.CreatUserId = CreatUserId;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String ImagePath) {
            this.ImagePath = ImagePath;
        }

        public String getImagePath1() {
            return ImagePath1;
        }

        public void setImagePath1(String ImagePath1) {
            this.ImagePath1 = ImagePath1;
        }

        public String getImagePath2() {
            return ImagePath2;
        }

        public void setImagePath2(String ImagePath2) {
            this.ImagePath2 = ImagePath2;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public String getNewStartTime() {
            return NewStartTime;
        }

        public void setNewStartTime(String NewStartTime) {
            this.NewStartTime = NewStartTime;
        }

        public String getNewEndTime() {
            return NewEndTime;
        }

        public void setNewEndTime(String NewEndTime) {
            this.NewEndTime = NewEndTime;
        }

        public String getNewCreateTime() {
            return NewCreateTime;
        }

        public void setNewCreateTime(String NewCreateTime) {
            this.NewCreateTime = NewCreateTime;
        }
    }
}
