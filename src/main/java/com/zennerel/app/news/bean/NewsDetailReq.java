/*
 * Carries the login token and the id of the news item whose detail is wanted.
 */
package com.zennerel.app.news.bean;

/**
 * Request body of /Api/News/GetDetail.
 */
public class NewsDetailReq {
    private String Token;
    private int NewsId;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setNewsId(int NewsId) {
        this.NewsId = NewsId;
    }
}
