/*
 * Pairs a SaveQuoteReq with its token, an isJson flag set to true and its Gson JSON string, all
 * filled in one step by build.
 */
package com.zennerel.app.purchase.bean;

import com.google.gson.Gson;

public class SaveQuoteReqCompat {

    private String Token;
    private boolean isJson;
    private String jsonObj;
    private SaveQuoteReq obj;

    // Wraps the request together with its JSON form for the server.
    public static SaveQuoteReqCompat build(SaveQuoteReq req) {
        SaveQuoteReqCompat reqCompat = new SaveQuoteReqCompat();
        reqCompat.setToken(req.getToken());
        reqCompat.setJson(true);
        // The JSON is taken before setObj runs, but setObj only stores the reference, so the order
        // does not change the result. Later edits to req reach getObj but not the stored jsonObj,
        // and a null req throws NullPointerException earlier at getToken.
        reqCompat.setJsonObj(new Gson().toJson(req));
        reqCompat.setObj(req);
        return reqCompat;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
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

    public SaveQuoteReq getObj() {
        return obj;
    }

    public void setObj(SaveQuoteReq obj) {
        this.obj = obj;
    }
}
