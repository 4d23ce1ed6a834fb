package com.zennerel.app.member.bean;

/**
 * Request body of /Api/Member/ModifyHeadPortrait; HeadPortrait is the uploaded image URL.
 */
public class ChangeHeadPortraitReq {
    private String Token;
    private int MemberId;
    private String HeadPortrait;

    public ChangeHeadPortraitReq(String token, int memberId, String headPortrait) {
        Token = token;
        MemberId = memberId;
        HeadPortrait = headPortrait;
    }
}
