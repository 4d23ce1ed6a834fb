/*
 * One page of help entries. success and msg give the outcome, hasMore tells the list whether
 * another page exists, and data holds HelpId and Title pairs. setMsg lets HelpListPresenter build
 * a failed answer in which success stays false and data stays null.
 */
package com.zennerel.app.about.bean;

import java.util.List;

/**
 * One page of help entries from /Api/Help/GetList.
 */
public class HelpListResp {
    private boolean success;
    private String msg;
    private boolean hasMore;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int HelpId;
        private String Title;

        public int getHelpId() {
            return HelpId;
        }

        public String getTitle() {
            return Title;
        }
    }
}
