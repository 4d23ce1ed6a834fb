/*
 * Pairs a photo-change view with a presenter that offers two separate calls: uploadImage, whose
 * Qiniu completion data reaches showUploadImageResult, and changePhoto, whose
 * ChangeHeadPortraitResp reaches showChangePhotoResult.
 */
package com.zennerel.app.member;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.member.bean.ChangeHeadPortraitReq;
import com.zennerel.app.member.bean.ChangeHeadPortraitResp;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface PhotoChangeContract {

  interface View extends BaseView.BaseViewWithDialog<Presenter> {

    void showUploadImageResult(String key, ResponseInfo info, JSONObject response);

    void showChangePhotoResult(ChangeHeadPortraitResp changeHeadPortraitResp);

  }

  interface Presenter extends BasePresenter {

    void uploadImage(String img_path);

    void changePhoto(ChangeHeadPortraitReq changeHeadPortraitReq);

  }

}
