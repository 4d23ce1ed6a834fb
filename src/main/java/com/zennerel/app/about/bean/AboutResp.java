package com.zennerel.app.about.bean;

/**
 * Response of /Api/About/GetDetail: the about-us text.
 */
public class AboutResp {
    private boolean success;
    private String msg;
    private DataBean data;

    public static class DataBean {
        private String Title;
        private String Content;
    }
}
