/*
 * Uploads local files, mostly images, to Qiniu cloud storage through one shared UploadManager.
 * Every upload path first builds an upload token for its key in generateUploadToken, which signs a
 * JSON policy with HMAC-SHA1, and then hands file, key and token to the SDK. Some entry points
 * first compress images with the Luban or ImageCompressManager helpers. The multi-file variants
 * start one upload per file and use an AtomicInteger countdown, so the ICallBack gets at most one
 * call: a list of URLs when all succeed, or a failure value.
 */
package com.zennerel.app.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.zennerel.app.common.Constants;
import com.zennerel.app.sdk.protocol.ICallBack;
import com.zennerel.app.utils.luban.ImageCompressManager;
import com.zennerel.app.utils.luban.Luban;
import com.zennerel.app.utils.luban.OnCompressListener;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.utils.UrlSafeBase64;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 七牛文件上传帮助类
 * 帮助类
 */
public final class QiNiuUtil {

    private final static String AccessKey = "YOUR_QINIU_ACCESS_KEY";
    private final static String SecretKey = "YOUR_QINIU_SECRET_KEY";

    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares one
     * UploadManager and one configuration.
     */
    private static QiNiuUtil instance;

    private UploadManager uploadManager;

    private Gson gson = new Gson();

    private final Configuration config = new Configuration.Builder()
            .chunkSize(256 * 1024)
            .putThreshhold(512 * 1024)
            .connectTimeout(10)
            .responseTimeout(60)
            .zone(new FixedZone(new String[]{URI.create(Constants.QINIU_UPLOAD_HOST).getAuthority()}))
            .useHttps(false)
            .build();

    private QiNiuUtil(){
        uploadManager = new UploadManager(config);
    }

    public static QiNiuUtil getInstance(){
        if(instance == null) {
            instance = new QiNiuUtil();
        }
        return instance;
    }

    /**
     * 文件上传
     */
    public void put(File file, UpCompletionHandler upCompletionHandle){
        // The key is the bare file name, so two files with the same name go to the same key.
        String key = file.getName();
        String token = null;
        try {
            // The token is valid for 60 seconds from now. Exceptions are only printed, and the
            // upload call below still runs.
            token = generateUploadToken(Constants.ZONE, key, 60, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadManager.put(file, key, token, upCompletionHandle, null);
    }

    /**
     * 文件上传
     * 上传前先压缩图片
     */
    public void put(Context context, File orgFile, UpCompletionHandler upCompletionHandle){
        // Compresses at gear 3 and uploads whichever file the listener delivers.
        Luban.get(context)
                .load(orgFile)
                .putGear(3)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        String token = null;
                        // The key is the millisecond clock plus ".jpg", for example
                        // "1234567890123.jpg".
                        String key = System.currentTimeMillis()+".jpg";
                        try {
                            token = generateUploadToken(Constants.ZONE, key, 60, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        uploadManager.put(file, key, token, upCompletionHandle, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a compression error, the untouched original is uploaded through the
                        // same success path.
                        onSuccess(orgFile);
                    }
                }).launch();
    }

    /**
     * 文件上传
     * 上传前先压缩图片
     */
    public void put(Context context, File orgFile, String key, UpCompletionHandler upCompletionHandle){
        // Compression runs on the io scheduler and the upload starts on the main thread. Any
        // compression error is printed and replaced by the original file, so an upload is
        // attempted either way, under the key the caller gave.
        Luban.get(context)
                .load(orgFile)
                .putGear(3)
                .asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends File>>() {
                    @Override
                    public Observable<? extends File> call(Throwable throwable) {
                        return Observable.just(orgFile);
                    }
                })
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        String token = null;
                        try {
                            token = generateUploadToken(Constants.ZONE, key, 60, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        uploadManager.put(file, key, token, upCompletionHandle, null);
                    }
                });
    }

    /**
     * 多文件上传
     * 上传前先压缩图片
     */
    public void putWithCompress(Context context, List<String> filePaths, final ICallBack callBack){
        // When any path is missing, the callback gets only a message string and nothing is
        // compressed.
        if(FileManagerUtils.fileIsAllExist(filePaths) == false){
            callBack.callBack("待压缩图片文件不全");
        }
        else {
            List<ImageCompressManager.Bean> files=new ArrayList<>();
            Long tmpFileName=System.currentTimeMillis();
            int index=0;
            for (String path :
                    filePaths) {
                // Each Bean keeps its position and a name made of the index followed by the shared
                // timestamp, so index 2 with timestamp 123 gives "2123".
                files.add(new ImageCompressManager.Bean(new File(path),index,""+index+tmpFileName));
                index++;
            }
            ImageCompressManager.get(context).launch(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // A what of 1000 is taken as success, with msg.obj holding the compressed Bean
                    // list. WHAT_FAILURE reports a string, and any other what is ignored.
                    if (msg.what == 1000) {
                        //成功
                        List<ImageCompressManager.Bean> compressBeanList=(List<ImageCompressManager.Bean>)msg.obj;
                        List<String> comFiles=new ArrayList<String>();
                        for (ImageCompressManager.Bean bean :
                                compressBeanList) {
                            comFiles.add(bean.file.getAbsolutePath());
                        }
                        // The compressed outputs are checked again before the list upload turns
                        // them into URLs.
                        if(FileManagerUtils.fileIsAllExist(comFiles) == false){
                            callBack.callBack("压缩失败");
                        }
                        else{
                            put(comFiles, callBack);
                        }
                    } else if (msg.what == ImageCompressManager.WHAT_FAILURE) {
                        callBack.callBack("压缩失败");
                    }
                }
            }, files);
        }
    }

    /**
     * 多文件上传
     * 上传前先压缩图片
     */
    public void putWithCompressType(Context context,@NonNull List<ImageCompressManager.Bean> filePaths, final ICallBack callBack){
        // Compressed beans are passed to putWithType, which builds keys from each bean's type.
        if(filePaths.size() >= 0){
            ImageCompressManager.get(context).launch(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1000) {
                        //成功
                        List<ImageCompressManager.Bean> compressBeanList=(List<ImageCompressManager.Bean>)msg.obj;
                        putWithType(compressBeanList,callBack);
                    } else if (msg.what == ImageCompressManager.WHAT_FAILURE) {
                        callBack.callBack("压缩失败");
                    }
                }
            }, filePaths);
        }
    }

    /**
     * Starts one upload per bean. The counter starts at the list size, so an empty list starts
     * nothing and never calls back.
     */
    public void putWithType(List<ImageCompressManager.Bean> filePaths, final ICallBack callBack){
        final List<String> uploadRetImgs = new ArrayList<>();
        final AtomicInteger atomicInt = new AtomicInteger(filePaths.size());

        int i=0;
        for (ImageCompressManager.Bean path : filePaths) {
            String token = null;
            // For type "A" at index 0, the key is "A_0" followed by the millisecond clock and
            // ".jpg". The part before the first "_" is later read back as the tag.
            String key = path.type.toString()+"_"+(i++)+System.currentTimeMillis()+".jpg";
            try {
                token = generateUploadToken(Constants.ZONE, key, 60, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            uploadManager.put(path.file, key, token,
                    new UpCompletionHandler(){
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if(info.isOK() == false){
                                // getAndSet(-1) returns a positive count only for the first
                                // failure before completion. It also parks the counter at -1, so
                                // later successes never reach 0 and later failures see -1; the
                                // callback fires at most once.
                                if(atomicInt.getAndSet(-1) > 0){
                                    callBack.callBack("图片上传失败");
                                }
                            }
                            else{
                                // Completions can arrive in any order, so the key is recorded
                                // before the counter is decremented.
                                uploadRetImgs.add(key);
                                //最终完成
                                if(atomicInt.decrementAndGet() == 0){
                                    // A plain string sort groups the keys by their type prefix.
                                    Collections.sort(uploadRetImgs);
                                    List<RetBean> ret=new ArrayList<>();
                                    for (String str :
                                            uploadRetImgs) {
                                        // strs[0] is the text before the first underscore, which
                                        // is the bean's type as a string.
                                        String[] strs=str.split("_");
                                        ret.add(new RetBean(str,strs[0]));
                                    }
                                    callBack.callBack(ret);
                                }
                            }
                        }
                    }, null);
        }
    }

    public static class RetBean{
        public RetBean(String imgUrl, Object tag) {
            // The stored URL is the base URL, a slash and the key.
            this.imgUrl = Constants.QINIU_BASEURL+"/"+imgUrl;
            this.tag = tag;
        }
        public String imgUrl;
        public Object tag;
    }

    /**
     * 多文件上传
     */
    public void put(List<String> filePaths, final ICallBack callBack){
        final List<String> uploadRetImgs = new ArrayList<>();
        final AtomicInteger atomicInt = new AtomicInteger(filePaths.size());
        // Keys are recorded in input order so the results can be put back in that order, whatever
        // order the uploads finish in.
        final List<String> keys = new ArrayList<>();

        int i=0;
        for (String path : filePaths) {
            String token = null;
            // The index prefix keeps keys made in the same millisecond within one call apart.
            String key = ""+(i++)+System.currentTimeMillis()+".jpg";
            keys.add(key);
            try {
                token = generateUploadToken(Constants.ZONE, key, 60, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            uploadManager.put(path, key, token,
                    new UpCompletionHandler(){
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if(info.isOK() == false){
                                if(atomicInt.getAndSet(-1) > 0){
                                    // A failure is reported as null instead of a list.
                                    callBack.callBack(null);
                                }
                            }
                            else{
                                uploadRetImgs.add(key);
                                //最终完成
                                if(atomicInt.decrementAndGet() == 0){
                                    // In the order the files were given.
                                    Collections.sort(uploadRetImgs, new Comparator<String>() {
                                        @Override
                                        public int compare(String a, String b) {
                                            // Orders by position in keys. With keys [k0, k1, k2]
                                            // completing as k2, k0, k1, the result is k0, k1, k2.
                                            return keys.indexOf(a) - keys.indexOf(b);
                                        }
                                    });
                                    List<String> ret=new ArrayList<>();
                                    for (String str :
                                            uploadRetImgs) {
                                        ret.add(Constants.QINIU_BASEURL+"/"+str);
                                    }
                                    callBack.callBack(ret);
                                }
                            }
                        }
                    }, null);
        }
    }

    /** 文件上传
     * @param file 上传的文件
     * @param key 文件的保存名
     * @param upCompletionHandle 上传后的回调，可以拿到key、返回值等
     */
    public void put(File file, String key, UpCompletionHandler upCompletionHandle, UploadOptions uploadOptions){
        String token = null;
        try {
            token = generateUploadToken(Constants.ZONE, key, 60, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The caller's key and UploadOptions go to the SDK unchanged.
        uploadManager.put(file, key, token, upCompletionHandle, uploadOptions);
    }

    /**
     * 生成上传文件的token
     * @param space 空间名
     * @param key 上传 Key
     * @param delay 时长 单位:秒
     * @return      上传token
     */
    public String generateUploadToken(String space, String key, long delay, String returnBody) throws Exception {
        // Scope "bucket:key" limits the token to that one key. The deadline is in Unix seconds: a
        // clock of 1,000,000 s with a delay of 60 gives 1,000,060.
        String scope = space+":"+key;
        long deadline = System.currentTimeMillis()/1000+delay;
        UploadInfo uploadInfo = new UploadInfo();
        uploadInfo.setDeadline(deadline);
        uploadInfo.setReturnBody(returnBody);
        uploadInfo.setScope(scope);
        // Gson leaves out null fields by default, so a null returnBody is absent from the policy
        // JSON.
        String re = gson.toJson(uploadInfo);
        String urlSafeStr = UrlSafeBase64.encodeToString(re);
        // The signature is taken over the base64 policy text, not the raw JSON, and the token is
        // joined as access key, encoded signature and encoded policy, separated by colons.
        byte[] sign = HMACSHA1.HmacSHA1Encrypt(urlSafeStr,SecretKey);
        String encodeSign = UrlSafeBase64.encodeToString(sign);
        return AccessKey+":"+encodeSign+":"+urlSafeStr;
    }

    /**
     * The policy serialized by Gson; the field names become the JSON keys deadline, returnBody and
     * scope.
     */
    public static class UploadInfo{
        private long deadline;
        private String returnBody;
        private String scope;

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public long getDeadline() {
            return deadline;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        public String getReturnBody() {
            return returnBody;
        }

        public void setReturnBody(String returnBody) {
            this.returnBody = returnBody;
        }
    }
}
