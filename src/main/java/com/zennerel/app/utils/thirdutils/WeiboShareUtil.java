/*
 * Builds Weibo share messages and sends them through the Weibo SDK from a given Activity. The
 * constructor creates the IWeiboShareAPI with APP_KEY and registers the app, and getWeiboShareAPI
 * exposes it so the activity can handle responses. getWebpageObj downloads the image on a new
 * thread, builds a WebpageObject with a 150x150 thumbnail, and then switches to the UI thread.
 * From there, sendMessage chooses a multi-part or single-part request based on what the installed
 * Weibo client supports.
 */
package com.zennerel.app.utils.thirdutils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MusicObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoObject;
import com.sina.weibo.sdk.api.VoiceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.LogUtil;
import com.sina.weibo.sdk.utils.Utility;
import com.zennerel.app.utils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class WeiboShareUtil  {
    // 新浪微博开发平台上申请应用时生成
    private final String APP_KEY = "YOUR_WEIBO_APP_KEY";

    // 新微博API接口实例对象
    private IWeiboShareAPI mWeiboShareAPI = null;
    private Activity context;

    /**
     * Each construction creates a new API object and calls registerApp before any request can be
     * sent.
     */
    public WeiboShareUtil(Activity context) {
        this.context = context;

        // 实例化
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, APP_KEY);
        // 注册到新浪微博
        mWeiboShareAPI.registerApp();
    }

    /**
     * Used by the caller to pass incoming Intents to handleWeiboResponse.
     */
    public IWeiboShareAPI getWeiboShareAPI() {
        return mWeiboShareAPI;
    }

    // 创建纯文本对象
    public void shareTextObj(String shareText) {
        TextObject textObject = new TextObject();
        textObject.text = shareText;
    }

    // 创建图片对象
    private ImageObject shareImageObj(int imgRes) {
        ImageObject imageObject = new ImageObject();
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imgRes);
        imageObject.setImageObject(bitmap);
        return imageObject;
    }



    // 分享网页到Sina
    public void getWebpageObj(final String title,final String desc,final  String imgUrl, final String shareUrl) {
        // The image is fetched over the network, so the work runs on a new thread instead of the
        // UI thread.
        new Thread(new Runnable() {
            public void run() {
                //第一步先创建一个多媒体消息
                final WebpageObject mediaObject = new WebpageObject();
                final ImageObject imageObject = new ImageObject();
                // 网页的全局唯一标识
                mediaObject.identify = Utility.generateGUID();
                //显示的标题
                mediaObject.title = title;
                //显示的内容
                mediaObject.description = desc;
                // 下载图片并设置缩略图
                InputStream in = null;
                // A failed download or decode is only printed; the share still goes ahead without
                // a thumbnail or image.
                try {
                    in = new URL(imgUrl).openStream();
                    Bitmap resultBitmap = BitmapFactory.decodeStream(in);
                    if (resultBitmap != null) {
                        // The image is forced to exactly 150x150 pixels, ignoring its aspect
                        // ratio; a 600x300 image becomes 150x150. The same scaled bitmap serves as
                        // both the attached image and the thumbnail.
                        Bitmap bitmap = Bitmap.createScaledBitmap(resultBitmap, 150, 150, true);
                        imageObject.setImageObject(bitmap);
                        mediaObject.setThumbImage(bitmap);
                        // The full-size bitmap is no longer needed once the scaled copy exists.
                        resultBitmap.recycle();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    FileUtil.close(in);
                }
                mediaObject.actionUrl = shareUrl;
                mediaObject.defaultText = "Webpage 默认文案";
                // sendMessage runs on the UI thread because it calls sendRequest with the Activity
                // and may show a toast.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendMessage(mediaObject, imageObject);
                    }
                });

            }
        }).start();
    }



    // 创建音乐对象
    public void getMusicObj(String title, String desc, int imgUrlRes, String actionUrl, String dataUrl, String dataHdUrl) {
        MusicObject musicObject = new MusicObject();
        musicObject.identify = Utility.generateGUID();
        musicObject.title = title;
        musicObject.description = desc;

        // 设置缩略图
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imgUrlRes);
        musicObject.setThumbImage(bitmap);
        musicObject.actionUrl = actionUrl;
        musicObject.dataUrl = dataUrl;
        musicObject.dataHdUrl = dataHdUrl;
        musicObject.duration = 10;
        musicObject.defaultText = "Music 默认文案";
    }

    // 创建视频对象
    public void getVideoObj(String title, String desc, int imgUrlRes, String actionUrl, String dataUrl, String dataHdUrl) {
        // 创建视频对象
        VideoObject videoObject = new VideoObject();
        videoObject.identify = Utility.generateGUID();
        videoObject.title = title;
        videoObject.description = desc;

        // 设置缩略图，并打印压缩后的大小
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imgUrlRes);
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            System.out.println("kkkkkkk    size  " + baos.toByteArray().length);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Weibo.BaseMediaObject",
                    "put thumb failed");

        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        videoObject.setThumbImage(bitmap);
        videoObject.actionUrl = actionUrl;
        videoObject.dataUrl = dataUrl;
        videoObject.dataHdUrl = dataHdUrl;
        videoObject.duration = 10;
        videoObject.defaultText = "Vedio 默认文案";
    }



    // 创建语音对象
    public void getVoiceObj(String title, String desc, int imgRes, String actionUrl, String dataUrl, String dataHdUrl) {
        VoiceObject voiceObject = new VoiceObject();
        voiceObject.identify = Utility.generateGUID();
        voiceObject.title = title;
        voiceObject.description = desc;

        // 设置缩略图
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imgRes);
        voiceObject.setThumbImage(bitmap);
        voiceObject.actionUrl = actionUrl;
        voiceObject.dataUrl = dataUrl;
        voiceObject.dataHdUrl = dataHdUrl;
        voiceObject.duration = 10;
        voiceObject.defaultText = "Voice 默认文案";
    }

    // 创建并发送多媒体消息
    private void sendMessage(BaseMediaObject mediaObject, ImageObject imgObject) {

        // If the client does not support the SDK, nothing is sent and the user only sees a toast.
        if (mWeiboShareAPI.isWeiboAppSupportAPI()) {
            int supportApi = mWeiboShareAPI.getWeiboAppSupportAPI();
            // At or above this support level, a WeiboMultiMessage carries both the webpage and the
            // image. Below it, a WeiboMessage carries only the media object, so imgObject is
            // dropped.
            if (supportApi >= 10351) {
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

                weiboMessage.mediaObject = mediaObject;
                weiboMessage.imageObject = imgObject;
                // 初始化从第三方到微博的消息请求
                SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
                // 用transaction唯一标识一个请求
                request.transaction = String.valueOf(System.currentTimeMillis());
                request.multiMessage = weiboMessage;
                mWeiboShareAPI.sendRequest(context, request);
            } else {
                WeiboMessage weiboMessage = new WeiboMessage();
                weiboMessage.mediaObject = mediaObject;
                // 初始化从第三方到微博的消息请求
                SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
                // 用transaction唯一标识一个请求
                request.transaction = String.valueOf(System.currentTimeMillis());
                request.message = weiboMessage;
                mWeiboShareAPI.sendRequest(context, request);
            }
        } else {
            Toast.makeText(context, "微博客户端不支持 SDK 分享或微博客户端未安装或微博客户端是非官方版本。", Toast.LENGTH_SHORT).show();
        }
    }


}
