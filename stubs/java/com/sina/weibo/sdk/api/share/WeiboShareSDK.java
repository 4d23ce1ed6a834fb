// Stand-in for Sina Weibo SDK's WeiboShareSDK: records requests (getLastRequest); a client's answer comes as an intent with WBConstants extras.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.constant.WBConstants;

public class WeiboShareSDK {
    private static final int CLIENT_SUPPORT_API = 10772;
    private static BaseRequest lastRequest;

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return true;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                if (intent == null || !intent.hasExtra(WBConstants.Response.ERRCODE)) {
                    return false;
                }
                BaseResponse response = new BaseResponse();
                response.errCode = intent.getIntExtra(WBConstants.Response.ERRCODE, WBConstants.ErrorCode.ERR_FAIL);
                response.errMsg = intent.getStringExtra(WBConstants.Response.ERRMSG);
                handler.onResponse(response);
                return true;
            }

            @Override
            public boolean isWeiboAppSupportAPI() {
                // Always true here, whereas the real SDK checks that the installed Weibo client
                // supports the API.
                return true;
            }

            @Override
            public int getWeiboAppSupportAPI() {
                return CLIENT_SUPPORT_API;
            }

            @Override
            public boolean sendRequest(Activity activity, BaseRequest request) {
                // Only records the request, whereas the real SDK hands it to the Weibo client app.
                lastRequest = request;
                return true;
            }
        };
    }

    public static BaseRequest getLastRequest() {
        return lastRequest;
    }
}
