/*
 * Wraps the Tencent QQ SDK to share a link to QQ or QZone from a given Activity. The constructor
 * creates the Tencent instance once from APP_ID and the application context. Each share method
 * fills a Bundle with title, target URL, summary and image data and hands it to the SDK. A
 * BaseUiListener reports only errors to the user, as a toast.
 */
package com.zennerel.app.utils.thirdutils;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 腾讯QQ的一些处理，分享等
 */

public class TencentSetting {
    private Tencent mTencent;
    /**
     * Passed to Tencent.createInstance; the SDK instance is tied to this id.
     */
    private String APP_ID = "YOUR_QQ_APP_ID";
    private String SCOPE = "all";
    Activity activity;

    public TencentSetting(Activity activity) {
        this.activity = activity;
        initTencent();
    }

    /**
     * Success and cancel callbacks do nothing; only onError gives feedback.
     */
    public class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {

        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
            // Shows the SDK's error code, message and detail together in one short toast.
            showToast("code:" + e.errorCode + ", msg:"
                    + e.errorMessage + ", detail:" + e.errorDetail);
        }

        @Override
        public void onCancel() {

        }

        public void onComplete(JSONObject response) {
            doComplete(response);
        }

    }

    /**
     * Shares a link with a single thumbnail URL under the imageUrl key; req_type is always 1 no
     * matter what is passed.
     */
    public void sharedToQQ(String Title, String URL, int Type, String Summary, String ImageUrl) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);   //分享类型
        params.putString("title", Title);
        params.putString("targetUrl", URL);
        params.putString("summary", Summary);
        params.putString("imageUrl", ImageUrl);
        mTencent.shareToQQ(activity, params, new BaseUiListener());
    }

    /**
     * Same as the five-argument overload, but without an imageUrl entry.
     */
    public void sharedToQQ(String Title, String URL, int Type, String Summary) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);   //分享类型
        params.putString("title", Title);
        params.putString("targetUrl", URL);
        params.putString("summary", Summary);
        mTencent.shareToQQ(activity, params, new BaseUiListener());
    }

    /**
     * QZone expects imageUrl as a string list, so it is put with putStringArrayList.
     */
    public void sharedToQZone(String Title, String URL, String Type, String Summary, ArrayList<String> ImageUrl) {
        Bundle params = new Bundle();
        params.putString("title", Title);
        params.putString("targetUrl", URL);
        params.putInt("req_type", 1);   //分享类型
        params.putString("summary", Summary);
        params.putStringArrayList("imageUrl", ImageUrl);
        mTencent.shareToQzone(activity, params, new BaseUiListener());
    }

    /**
     * Same Bundle as the five-argument QZone overload.
     */
    public void sharedToQZone(String Title, String URL, String Summary, ArrayList<String> ImageUrl) {
        Bundle params = new Bundle();
        params.putString("title", Title);
        params.putString("targetUrl", URL);
        params.putInt("req_type", 1);   //分享类型

        params.putString("summary", Summary);
        params.putStringArrayList("imageUrl", ImageUrl);
        mTencent.shareToQzone(activity, params, new BaseUiListener());
    }


    private void initTencent() {
        // The application context is passed so the SDK instance does not hold the Activity itself.
        mTencent = Tencent.createInstance(APP_ID, activity.getApplicationContext());
    }

    /**
     * Returns the instance created in the constructor.
     */
    public Tencent getmTencent() {
        return mTencent;
    }

    private void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
