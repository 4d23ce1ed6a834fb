/*
 * Carries the reply for a single news item: a success flag, a message and one DataBean holding the
 * item's fields. The accessors only store and return values. data and msg stay null and success
 * stays false until their setters run. The item has the same fields as the list entry in
 * NewListResp, except that its content is typed as a String.
 */
package com.zennerel.app.news.bean;

public class NewsDetailResp {

    /**
     * Holds a single item, not a list, and stays null until setData runs, so readers should check
     * it first.
     */
    private DataBean data;
    private boolean success;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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
     * The full record for one news item. Each setter copies its argument into the field of the
     * same name without any checks.
     */
    public static class DataBean {

        private int NewsId;
        private int NewsCategoryId;
        private String NewsTitle;
        private String NewsAbstract;
        /**
         * A String here, while the list entry types the same name as Object, so detail content can
         * be read as text without a cast.
         */
        private String NewsContent;
        private int UserId;
        private String ImagePath;
        /**
         * Primitive int fields read as 0 when their setters never run.
         */
        private int Counter;
        /**
         * Stored as raw text; nothing here parses or reformats it.
         */
        private String CreateTime;
        private int VarietyId;
        private String NewsCategoryName;
        /**
         * Still typed Object, so callers must check its type before treating it as text.
         */
        private Object VarietyName;

        public int getNewsId() {
            return NewsId;
        }

        public void setNewsId(int NewsId) {
            this.NewsId = NewsId;
        }

        public int getNewsCategoryId() {
            return NewsCategoryId;
        }

        public void setNewsCategoryId(int NewsCategoryId) {
            this.NewsCategoryId = NewsCategoryId;
        }

        public String getNewsTitle() {
            return NewsTitle;
        }

        public void setNewsTitle(String NewsTitle) {
            this.NewsTitle = NewsTitle;
        }

        public String getNewsAbstract() {
            return NewsAbstract;
        }

        public void setNewsAbstract(String NewsAbstract) {
            this.NewsAbstract = NewsAbstract;
        }

        public String getNewsContent() {
            return NewsContent;
        }

        public void setNewsContent(String NewsContent) {
            this.NewsContent = NewsContent;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String ImagePath) {
            this.ImagePath = ImagePath;
        }

        public int getCounter() {
            return Counter;
        }

        public void setCounter(int Counter) {
            this.Counter = Counter;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getVarietyId() {
            return VarietyId;
        }

        public void setVarietyId(int VarietyId) {
            this.VarietyId = VarietyId;
        }

        public String getNewsCategoryName() {
            return NewsCategoryName;
        }

        public void setNewsCategoryName(String NewsCategoryName) {
            this.NewsCategoryName = NewsCategoryName;
        }

        public Object getVarietyName() {
            return VarietyName;
        }

        public void setVarietyName(Object VarietyName) {
            this.VarietyName = VarietyName;
        }
    }
}
