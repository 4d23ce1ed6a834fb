/*
 * Gets a token from a third-party token service through two chained asynchronous POSTs. The first
 * goes to the app's own account endpoint, which returns the member id and head portrait. The
 * second is a signed request to the token URL that sends userId, name and portraitUri, and it
 * hands its response straight to the caller's callback. When the first reply lacks a data object,
 * the caller's callback gets a failure instead and the second request is never made.
 */
package com.zennerel.app.sdk.TempRequest;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennerel.app.common.Constants;
import com.zennerel.app.http.OkHttpCallback;
import com.zennerel.app.http.OkHttpManager;
import com.zennerel.app.http.ResponseData;
import com.zennerel.app.http.RequestParams;
import com.zennerel.app.sdk.protocol.ICallBack;
import com.zennerel.app.utils.DateUtil;
import com.zennerel.app.utils.NumberUtil;
import com.zennerel.app.utils.SHA;

/**
 * 从融云服务器获取token
 */

public class GetRongYunToken {
    private ICallBack callBack;
    public GetRongYunToken(ICallBack callBack){
        this.callBack=callBack;
    }

    public static void requestTokenOkHttp(final Context mContext, final String userId, final String appToken, final String phone, final OkHttpCallback callback) {
        String uriAPI = Constants.BASE_URL + "Api/Account/GetMember";
        RequestParams params = new RequestParams();
        params.setHeaders("User-Agent", "com.zennerel.app");
        params.addFormDataPart("MemberId", userId);
        params.addFormDataPart("MemberPhone", phone);
        params.addFormDataPart("Token",appToken);
        OkHttpManager.getInstance().postAsyn("asd", uriAPI,params, new OkHttpCallback(mContext){
            @Override
            public void onSuccess(String responsData) {
                JsonParser parser = new JsonParser();

                JsonObject jsonObj = parser.parse(responsData).getAsJsonObject();
                JsonElement dataEl = jsonObj.get("data");
                // A missing or non-object data field ends the chain with code -1 and the raw
                // response text, so the token request is never sent.
                if (dataEl == null || !dataEl.isJsonObject()) {
                    callback.onFailure(new ResponseData(-1, responsData));
                    return;
                }
                JsonObject dataObj = dataEl.getAsJsonObject();

                String userName = dataObj.get("MemberId").getAsString();
                JsonElement portraitEl = dataObj.get("HeadPortrait");
                // A missing or JSON-null HeadPortrait becomes an empty string, so a portraitUri
                // value is always sent.
                String portraitUri = (portraitEl == null || portraitEl.isJsonNull()) ? "" : portraitEl.getAsString();
                String rondomStr = NumberUtil.getRandom(5);
                String timeStamp = DateUtil.getCurTime();
                // The signature is the SHA-1 of the secret, the nonce and the timestamp
                // concatenated in that order. The same nonce and timestamp values go out as
                // headers below, so both must come from these two variables.
                String Signature = SHA.getSHA1(Constants.RY_APP_SECRET + rondomStr + timeStamp);

                String uriAPI = Constants.RY_TOKEN_URL;
                RequestParams params = new RequestParams();
                params.setHeaders("App-Key", Constants.RY_APP_KEY);
                params.setHeaders("Nonce", rondomStr);
                params.setHeaders("Timestamp", timeStamp);
                params.setHeaders("Signature", Signature);

                params.addFormDataPart("userId", userId);
                params.addFormDataPart("name", userName);
                params.addFormDataPart("portraitUri", portraitUri);
                // The outer caller's callback is passed on directly, so the success or failure of
                // this second request reaches it unchanged.
                OkHttpManager.getInstance().postAsyn("asd", uriAPI, params,callback);
            }
        });
    }
}
