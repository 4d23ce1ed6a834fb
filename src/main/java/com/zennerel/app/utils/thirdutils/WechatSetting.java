/*
 * Shares a web page link with a title, a description and an optional thumbnail through the WeChat
 * Open SDK, either to a single chat or to Moments. The constructor creates and registers the
 * IWXAPI instance that every later send uses. The two public send methods differ only in the scene
 * they pass to sendUrl. Each send starts its own thread to fetch the thumbnail, then posts the
 * finished request to the activity's UI thread.
 */
package com.zennerel.app.utils.thirdutils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zennerel.app.utils.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * WeChat sharing of a web page to a chat or to Moments.
 */
public class WechatSetting {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int THUMB_SIZE = 150;

    private IWXAPI api;

    /**
     * The app is registered with WeChat at construction.
     */
    public WechatSetting(Activity activity) {
        // The true argument turns on checking the signature of the installed WeChat app.
        api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public void sendUrlToWeiXin(Activity activity, String url, String title, String desc, String imgUrl) {
        sendUrl(activity, url, title, desc, imgUrl, SendMessageToWX.Req.WXSceneSession);
    }

    public void sendUrlToPYQ(Activity activity, String url, String title, String desc, String imgUrl) {
        sendUrl(activity, url, title, desc, imgUrl, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Downloads the thumbnail off the main thread (a failed download sends without one), then sends
     * on the UI thread.
     */
    private void sendUrl(final Activity activity, final String url, final String title, final String desc,
                         final String imgUrl, final int scene) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
                message.title = title;
                message.description = desc;
                // in stays null when the URL is malformed or the connection fails; that
                // IOException is caught, and close ignores null.
                InputStream in = null;
                try {
                    in = new URL(imgUrl).openStream();
                    Bitmap image = BitmapFactory.decodeStream(in);
                    // A download that isn't an image decodes to null, and the message then goes
                    // out with no thumbnail.
                    if (image != null) {
                        // Squeezed to 150x150 to stay under WeChat's thumbnail size limit.
                        message.setThumbImage(Bitmap.createScaledBitmap(image, THUMB_SIZE, THUMB_SIZE, true));
                        image.recycle();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    FileUtil.close(in);
                }
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                // WeChat returns transaction in its response, and the millisecond suffix keeps it
                // distinct for each send.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = message;
                req.scene = scene;
                // The request is built on the worker thread; only the sendReq call is posted to
                // the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        api.sendReq(req);
                    }
                });
            }
        }).start();
    }
}
