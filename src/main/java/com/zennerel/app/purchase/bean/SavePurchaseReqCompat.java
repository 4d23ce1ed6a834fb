/*
 * Pairs a SavePurchaseReq with its token, an isJson flag set to true and a Gson JSON string of the
 * request, all filled in one step by build.
 */
package com.zennerel.app.purchase.bean;

import com.google.gson.Gson;

public class SavePurchaseReqCompat {

    private String Token;
    private boolean isJson;
    private String jsonObj;
    private SavePurchaseReq obj;

    // Wraps the request together with its JSON form for the server.
    public static SavePurchaseReqCompat build(SavePurchaseReq req) {
        SavePurchaseReqCompat reqCompat = new SavePurchaseReqCompat();
        reqCompat.setToken(req.getToken());
        // obj is the same instance as req, not a copy. jsonObj, however, is written once from
        // req's state at this point, so later edits to req show through getObj but not in
        // getJsonObj. A null req throws NullPointerException at getToken.
        reqCompat.setObj(req);
        reqCompat.setJson(true);
        reqCompat.setJsonObj(new Gson().toJson(req));
        return reqCompat;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public SavePurchaseReq getObj() {
        return obj;
    }

    public void setObj(SavePurchaseReq obj) {
        this.obj = obj;
    }

    public String getJsonObj() {
        return jsonObj;
    }

    public void setJsonObj(String jsonObj) {
        this.jsonObj = jsonObj;
    }

    public boolean isJson() {
        return isJson;
    }

    public void setJson(boolean json) {
        isJson = json;
    }
}
