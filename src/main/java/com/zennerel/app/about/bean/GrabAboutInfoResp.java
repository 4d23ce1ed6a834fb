/*
 * A response shape shared by the rules, cooperation, about-us and help-detail answers. success and
 * msg give the outcome, and data holds the Title and the HTML Content that GrabAboutInfoActivity
 * renders.
 */
package com.zennerel.app.about.bean;

/**
 * Response of /Api/GrabOrder/GetRules and /Api/GrabOrder/GetCooperate: a title and an HTML content.
 */
public class GrabAboutInfoResp {
    private boolean success;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String Title;
        private String Content;

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }
    }
}
