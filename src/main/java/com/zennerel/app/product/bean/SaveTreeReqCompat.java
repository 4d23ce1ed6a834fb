/*
 * Wraps a SaveTreeReq together with its token, a JSON string made from it and a flag marking that
 * JSON is present. build is the only place that fills all four fields together.
 */
package com.zennerel.app.product.bean;

import com.google.gson.Gson;

/**
 * 保存并发布请求的包装，同时携带请求对象及其JSON字符串
 */

public class SaveTreeReqCompat {

    private boolean isJson;
    private String Token;
    private String jsonObj;
    private SaveTreeReq obj;

    /**
     * Copies the token, sets the flag to true, serializes req with a new Gson instance and keeps a
     * reference to req itself. A null req throws at getToken.
     */
    public static SaveTreeReqCompat build(SaveTreeReq req) {

        SaveTreeReqCompat reqCompat = new SaveTreeReqCompat();
        reqCompat.setToken(req.getToken());
        reqCompat.setJson(true);
        // The JSON is a snapshot taken at this moment: later changes to req show up in obj but not
        // in jsonObj.
        reqCompat.setJsonObj(new Gson().toJson(req));
        reqCompat.setObj(req);

        return reqCompat;
    }


    public boolean isJson() {
        return isJson;
    }

    public void setJson(boolean json) {
        isJson = json;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getJsonObj() {
        return jsonObj;
    }

    public void setJsonObj(String jsonObj) {
        this.jsonObj = jsonObj;
    }

    public SaveTreeReq getObj() {
        return obj;
    }

    public void setObj(SaveTreeReq obj) {
        this.obj = obj;
    }
}
