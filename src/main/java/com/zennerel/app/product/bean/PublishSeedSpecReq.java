/*
 * Request holding a token, a variety id and a form id; FormId is an int, like the FormId fields in
 * ProductDetailResp.DataBean and SpecConditionResp.DataBean.
 */
package com.zennerel.app.product.bean;

public class PublishSeedSpecReq {

    private String Token;
    private int VarietyId;
    private int FormId;

    public PublishSeedSpecReq(String token, int varietyId, int formId) {
        Token = token;
        VarietyId = varietyId;
        FormId = formId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getVarietyId() {
        return VarietyId;
    }

    public void setVarietyId(int VarietyId) {
        this.VarietyId = VarietyId;
    }

    public int getFormId() {
        return FormId;
    }

    public void setFormId(int FormId) {
        this.FormId = FormId;
    }
}
