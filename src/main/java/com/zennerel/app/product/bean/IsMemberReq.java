/*
 * Carries a token, a member id and a variety id, set only through the constructor, with no
 * accessors.
 */
package com.zennerel.app.product.bean;

public class IsMemberReq {

    private String Token;
    private int MemberId;
    private int VarietyId;

    public IsMemberReq() {
    }

    public IsMemberReq(String token, int memberId, int varietyId) {
        Token = token;
        MemberId = memberId;
        VarietyId = varietyId;
    }
}
