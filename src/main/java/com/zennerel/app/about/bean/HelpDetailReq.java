/*
 * Carries the token and the HelpId of the entry whose answer is wanted.
 */
package com.zennerel.app.about.bean;

/**
 * Request body of /Api/Help/GetDetail.
 */
public class HelpDetailReq {
    private String Token;
    private int HelpId;

    public HelpDetailReq(String Token, int HelpId) {
        this.Token = Token;
        this.HelpId = HelpId;
    }
}
