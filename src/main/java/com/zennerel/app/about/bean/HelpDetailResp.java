package com.zennerel.app.about.bean;

/**
 * One help entry from /Api/Help/GetDetail.
 */
public class HelpDetailResp {
    private boolean success;
    private String msg;
    private DataBean data;

    public static class DataBean {
        private int HelpId;
        private String Title;
        private String Content;
    }
}
