/*
 * Runs a chain of asynchronous steps. A tap checks the needed runtime permission, requests it if
 * missing, and then opens the camera or the picker. onActivityResult turns the result into a file
 * path, and upload shows that file locally and asks the presenter to upload it.
 * showUploadImageResult builds the public URL from the returned key and passes it to the presenter
 * to save, and showChangePhotoResult then reloads the image from that URL. tempPath and
 * headPortraitUrl carry state between these steps.
 */
package com.zennerel.app.member.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qiniu.android.http.ResponseInfo;
import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.member.PhotoChangeContract;
import com.zennerel.app.member.bean.ChangeHeadPortraitReq;
import com.zennerel.app.member.bean.ChangeHeadPortraitResp;
import com.zennerel.app.member.presenter.PhotoChangePresenter;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.SelectPhotoUtil;

import org.json.JSONObject;

/**
 * Changes the head portrait: a picture from the camera or the album is compressed and uploaded,
 * then its URL is saved with ModifyHeadPortrait and shown.
 */
public class PhotoChangeActivity extends BaseActivity implements PhotoChangeContract.View {
    /**
     * The two request codes tell camera and album results apart in onActivityResult; the two
     * permission codes do the same in onRequestPermissionsResult.
     */
    private static final int TAKE_PICTURE_REQUEST_CODE = 100;
    private static final int SELECT_PHOTO_REQUEST_CODE = 200;
    private static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 2;
    private static final int PERMISSIONS_REQUEST_OPEN_CAMERA = 4;
    /**
     * Bundle key under which tempPath survives re-creation.
     */
    private static final String SELECT_PHOTO_KEY = "select_photo_key";

    private PhotoChangeContract.Presenter mPresenter;
    private ImageView ivPhoto;
    /**
     * Where the camera writes the picture, set when the camera is opened.
     */
    private String tempPath;
    /**
     * Set when the upload succeeds and read again when the save reply arrives, so the image shown
     * is the one just saved.
     */
    private String headPortraitUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivPhoto = (ImageView) findViewById(R.id.iv_photo);
        // The activity is the click listener for both entries; onClick tells them apart by view
        // id.
        findViewById(R.id.tv_camera).setOnClickListener(this);
        findViewById(R.id.tv_album).setOnClickListener(this);
        // mPresenter is used later, including in onDestroy, without a null check, so setPresenter
        // must have been called by the time the user acts.
        new PhotoChangePresenter(this, this);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_photo_change);
    }

    @Override
    protected void initHeadBar() {
        initBackHeadBar("修改头像");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_camera:
                // If the CAMERA permission is missing, it is requested here, and
                // onRequestPermissionsResult opens the camera after a grant.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_OPEN_CAMERA);
                } else {
                    // openCamera returns the output path that onActivityResult later uploads.
                    tempPath = SelectPhotoUtil.openCamera(this, TAKE_PICTURE_REQUEST_CODE);
                }
                break;
            case R.id.tv_album:
                // The album also needs a grant first, WRITE_EXTERNAL_STORAGE here, and uses the
                // same grant-then-continue flow.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                } else {
                    SelectPhotoUtil.selectPhoto(this, SELECT_PHOTO_REQUEST_CODE);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request asks for a single permission, so only the first result is checked; an empty
        // array counts as a denial.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            toast("权限拒绝");
        } else if (requestCode == PERMISSIONS_REQUEST_OPEN_CAMERA) {
            tempPath = SelectPhotoUtil.openCamera(this, TAKE_PICTURE_REQUEST_CODE);
        } else if (requestCode == PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            SelectPhotoUtil.selectPhoto(this, SELECT_PHOTO_REQUEST_CODE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // tempPath is saved because the camera app may run while this activity is destroyed.
        outState.putString(SELECT_PHOTO_KEY, tempPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Puts back the camera output path saved in onSaveInstanceState, so a camera result after
        // re-creation still finds its file.
        tempPath = savedInstanceState.getString(SELECT_PHOTO_KEY);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker returns here without uploading.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == TAKE_PICTURE_REQUEST_CODE) {
            upload(tempPath);
        } else if (requestCode == SELECT_PHOTO_REQUEST_CODE && data != null && data.getData() != null) {
            upload(getAlbumPath(data.getData()));
        }
    }

    /**
     * file URIs give the path directly; other URIs are looked up through the media DATA column.
     */
    private String getAlbumPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Only the DATA column is requested, so index 0 is the file path. A null cursor or no row
        // leaves the result null, which upload reports as not found.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            // The cursor is closed whether or not it had a row.
            cursor.close();
        }
        return path;
    }

    private void upload(String path) {
        if (path == null) {
            toast("未找到图片");
            return;
        }
        // The chosen picture shows at once from its local path, before the upload finishes.
        Glide.with(this).load(path).placeholder(R.drawable.image).into(ivPhoto);
        showLoadingDialog("上传图片...");
        mPresenter.uploadImage(path);
    }

    @Override
    public void showUploadImageResult(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            // The public URL is the base, a slash, then the key; for example, the key abc.jpg
            // gives QINIU_BASEURL followed by /abc.jpg.
            headPortraitUrl = Constants.QINIU_BASEURL + "/" + key;
            // The loading dialog stays open into the save step; getLoggedInUser is dereferenced,
            // so a user must be logged in.
            mPresenter.changePhoto(new ChangeHeadPortraitReq(Config.TOKEN, App.getInstance().getLoggedInUser().getMemberId(), headPortraitUrl));
        } else {
            // In this class, only the upload-failure branch closes the dialog.
            closeLoadingDialog();
            toast("上传图片失败");
        }
    }

    @Override
    public void showChangePhotoResult(ChangeHeadPortraitResp changeHeadPortraitResp) {
        // msg is shown for success and failure alike; on failure the local preview set in upload
        // stays in view.
        toast(changeHeadPortraitResp.getMsg());
        if (changeHeadPortraitResp.isSuccess()) {
            // Reloads from the saved URL so the view shows the server's copy rather than the local
            // file.
            Glide.with(this).load(headPortraitUrl).placeholder(R.drawable.image).into(ivPhoto);
        }
    }

    @Override
    public void setPresenter(PhotoChangeContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void closeDialog() {
        closeLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }
}
