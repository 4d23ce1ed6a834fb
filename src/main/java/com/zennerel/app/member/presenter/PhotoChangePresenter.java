/*
 * Handles the two steps of changing a profile photo. uploadImage stores a local file in Qiniu
 * cloud storage under a time-based key and reports the result to the view. changePhoto submits a
 * ChangeHeadPortraitReq through the shared Retrofit API. Only the Retrofit call is tracked in cs,
 * so detach does not cancel an upload in progress.
 */
package com.zennerel.app.member.presenter;

import android.content.Context;

import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.member.PhotoChangeContract;
import com.zennerel.app.member.bean.ChangeHeadPortraitReq;
import com.zennerel.app.member.bean.ChangeHeadPortraitResp;
import com.zennerel.app.utils.QiNiuUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PhotoChangePresenter implements PhotoChangeContract.Presenter {

  private final CompositeSubscription cs;
  private PhotoChangeContract.View mView;
  private Context context;

  public PhotoChangePresenter(PhotoChangeContract.View mView, Context context) {
    this.mView = mView;
    this.mView.setPresenter(this);

    cs = new CompositeSubscription();
    this.context = context;
  }

  @Override
  public void start() {

  }

  @Override
  public void detach() {
    cs.unsubscribe();
  }


  @Override
  public void uploadImage(String img_path) {
    File file = new File(img_path);
    // The key is the current epoch milliseconds plus ".jpg", so a clock value of 1000 gives
    // "1000.jpg". Two uploads in the same millisecond get the same key, and the extension stays
    // fixed whatever the file type.
    String key = System.currentTimeMillis() + ".jpg";

    QiNiuUtil.getInstance().put(context, file, key, new UpCompletionHandler() {
      @Override
      public void complete(String key, ResponseInfo info, JSONObject response) {
        mView.showUploadImageResult(key, info, response);
      }
    });
  }


  @Override
  public void changePhoto(ChangeHeadPortraitReq changeHeadPortraitReq) {
    Subscription subscribe = RetrofitHelper.getInstance().getDefaultRxApi()
        .changeHeadPortrait(changeHeadPortraitReq)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new BaseSubscriber<ChangeHeadPortraitResp>(mView) {

          @Override
          public void onNext(ChangeHeadPortraitResp changeHeadPortraitResp) {
            mView.showChangePhotoResult(changeHeadPortraitResp);
          }
        });

    cs.add(subscribe);
  }
}
