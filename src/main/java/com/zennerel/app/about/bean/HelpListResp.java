package com.zennerel.app.about.bean;

import java.util.List;

/**
 * One page of help entries from /Api/Help/GetList.
 */
public class HelpListResp {
    private boolean hasMore;
    private boolean success;
    private String msg;
    private List<DataBean> data;

    public static class DataBean {
        private int HelpId;
        private String Title;
    }
}
