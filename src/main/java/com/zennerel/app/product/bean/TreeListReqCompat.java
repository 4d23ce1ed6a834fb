/*
 * Wraps a TreeListReq for sending, keeping the object, its Gson JSON text and its token side by
 * side. build is the one place that fills all four fields together.
 */
package com.zennerel.app.product.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class TreeListReqCompat implements Serializable {
    private TreeListReq obj;
    private boolean isJson;
    private String jsonObj ;
    private String Token;

    public TreeListReq getObj() {
        return obj;
    }

    public void setObj(TreeListReq obj) {
        this.obj = obj;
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

    /**
     * The JSON is captured at build time. obj shares the reference to req, so later setter calls
     * on req change obj but not jsonObj. req must be non-null, because getToken is called on it.
     */
    public static TreeListReqCompat build(TreeListReq req){
        TreeListReqCompat reqCompat = new TreeListReqCompat();
        reqCompat.setObj(req);
        reqCompat.setJson(true);
        reqCompat.setJsonObj(new Gson().toJson(req));
        reqCompat.setToken(req.getToken());
        return reqCompat;
    }
}
