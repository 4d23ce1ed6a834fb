/*
 * Wraps a GenerateOrderFromQuoteReq together with a JSON string of it, its token and a flag that
 * build always sets to true.
 */
package com.zennerel.app.purchase.bean;

import com.google.gson.Gson;

/**
 * 接受报价，生成订单 兼容的 请求对象
 */

public class GenOrderFormQuoteReqCompat {
    private boolean isJson;//true
    private String jsonObj;
    private String Token;
 private GenerateOrderFromQuoteReq obj;

    /**
     * jsonObj is serialized once, here, while obj keeps the same request object, so changes made
     * to req after build show up through getObj but not in jsonObj.
     */
    public static GenOrderFormQuoteReqCompat build(GenerateOrderFromQuoteReq req) {
        GenOrderFormQuoteReqCompat reqCompat = new GenOrderFormQuoteReqCompat();
        reqCompat.setToken(req.getToken());
        reqCompat.setJson(true);
        reqCompat.setObj(req);
        reqCompat.setJsonObj(new Gson().toJson(req));
        return reqCompat;
    }

    public boolean isJson() {
        return isJson;
    }

    public void setJson(boolean json) {
        isJson = json;
    }

    public String getJsonObj() {
        return jsonObj;
    }

    public void setJsonObj(String jsonObj) {
        this.jsonObj = jsonObj;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public GenerateOrderFromQuoteReq getObj() {
        return obj;
    }

    public void setObj(GenerateOrderFromQuoteReq obj) {
        this.obj = obj;
    }
}
