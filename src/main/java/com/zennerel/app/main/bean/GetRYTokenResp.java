/*
 * Read-only holder for a numeric status code and a token string, with a check that treats code 200
 * as success.
 */
package com.zennerel.app.main.bean;


public class GetRYTokenResp {


    private int code;
    private String token;

    public int getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public boolean isSuccess(){

        // Any other code, including other 2xx values, counts as failure.
        return code == 200;
    }

    @Override
    public String toString() {
        return "GetRYTokenResp{" +
                "code=" + code +
                ", token='" + token + '\'' +
                '}';
    }
}
