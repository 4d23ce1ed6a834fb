/*
 * Saves a tree by uploading any local images first and then posting the request. save uploads
 * local paths through QiNiuUtil with compression. On a list result it prepends the web image URLs,
 * stores the list on req and calls publish; any other result goes straight to callBack. publish
 * sends the request on the io scheduler and reports on the main thread. So callBack receives a
 * SaveTreeResp, null after a request error, or the non-list upload result.
 */
package com.zennerel.app.tree;

import android.content.Context;

import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.product.bean.SaveTreeReq;
import com.zennerel.app.product.bean.SaveTreeReqCompat;
import com.zennerel.app.product.bean.SaveTreeResp;
import com.zennerel.app.sdk.protocol.ICallBack;
import com.zennerel.app.utils.QiNiuUtil;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络请求入库
 */

public class SaveTreeUtil {

    public static void save(Context context, List<String>local, final List<String>web, final SaveTreeReq req, final ICallBack callBack ) {
        if(local!=null && local.size()>0) {
            QiNiuUtil.getInstance().putWithCompress(context, local, new ICallBack() {
                @Override
                public void callBack(Object object) {
                    if (object instanceof List) {
                        List<String> localPutImgs = (List<String>) object;
                        if(web!=null) {
                            // Existing web URLs go first: web [a, b] and uploaded [c] give [a, b,
                            // c].
                            localPutImgs.addAll(0, web);
                        }
                        req.setImages(localPutImgs);
                        publish(req, callBack);
                    } else {
                        callBack.callBack(object);
                    }
                }
            });
        }else{
            // With no local images, req gets web unchanged, which may be null or empty.
            req.setImages(web);
            publish(req, callBack);
        }
    }

    private static void publish(SaveTreeReq req, final ICallBack callBack) {
        RetrofitHelper.getInstance().getDefaultRxApi()
                .saveTree(SaveTreeReqCompat.build(req))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SaveTreeResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.callBack(null);
                    }

                    @Override
                    public void onNext(SaveTreeResp saveTreeResp) {
                        callBack.callBack(saveTreeResp);
                    }
                });
    }
}
