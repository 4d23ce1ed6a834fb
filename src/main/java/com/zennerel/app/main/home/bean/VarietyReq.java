/*
 * Request body that carries only a token; Token is public, so the setter is optional.
 */
package com.zennerel.app.main.home.bean;


public class VarietyReq {

    public String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
