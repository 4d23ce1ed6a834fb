/*
 * Carries one page of a news list reply: a success flag, a message, a hasMore flag and a list of
 * DataBean items, one per news entry. Each field is only stored and returned through plain
 * accessors. Nothing is checked, derived or defaulted, so msg and data stay null and both flags
 * stay false until their setters run.
 */
package com.zennerel.app.news.bean;

import java.util.List;

public class NewListResp {

/**
 * Set only from outside; nothing here derives it from the size of data, so a short page can still
 * report more.
 */
private boolean hasMore;
private boolean success;
private String msg;
/**
 * Null until setData runs, so callers should check it before iterating or reading its size.
 */
private List<DataBean> data;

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

    /**
     * One news entry. Its capitalised field names match the accessor pairs exactly, and each
     * setter writes its argument straight through with no trimming or validation.
     */
    public static class DataBean {

        private int NewsId;
        private int NewsCategoryId;
        private String NewsTitle;
        private String NewsAbstract;
        /**
         * Typed Object rather than String, unlike the detail reply's content, so any value can be
         * stored here and a reader must cast before using it as text.
         */
        private Object NewsContent;
        private int UserId;
        private String ImagePath;
        /**
         * A primitive int, so an entry whose setter never runs reads as 0 rather than null.
         */
        private int Counter;
        /**
         * Kept as raw text; nothing here parses or reformats it.
         */
        private String CreateTime;
        private int VarietyId;
        private String NewsCategoryName;
        /**
         * Object as well, so any kind of value can sit here and callers must check its type before
         * use.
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

        public Object getNewsContent() {
            return NewsContent;
        }

        public void setNewsContent(Object NewsContent) {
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
