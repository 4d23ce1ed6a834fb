package com.zennerel.app.http;

import android.content.Context;

import com.zennerel.app.utils.LogUtil;
import com.zennerel.app.utils.ToastUtil;

/**
 * Result of OkHttpManager.postAsyn, always called on the main thread. Subclasses override what they
 * need; a failure is logged and shown as a toast unless overridden.
 */
public class OkHttpCallback {
    private Context context;

    public OkHttpCallback(Context context) {
        this.context = context;
    }

    public void onSuccess(String responseBody) {
        LogUtil.i(responseBody);
    }

    public void onFailure(ResponseData responseData) {
        LogUtil.e(responseData.getCode() + " " + responseData.getMessage());
        ToastUtil.shortToast(context, "网络请求失败");
    }
}
