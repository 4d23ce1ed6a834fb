package com.zennerel.app.about.bean;

/**
 * Request body of /Api/About/GetDetail (关于我们).
 */
public class AboutReq {
    private String Token;

    public AboutReq(String Token) {
        this.Token = Token;
    }
}
