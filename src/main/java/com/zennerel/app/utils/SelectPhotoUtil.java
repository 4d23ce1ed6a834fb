/*
 * Launches the system camera, the system gallery or a multi-photo picker for a result. The chosen
 * or captured images come back in the calling activity's onActivityResult under the request code;
 * the picker always uses 233.
 */
package com.zennerel.app.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import me.iwf.photopicker.PhotoPicker;

public class SelectPhotoUtil {

    /**
     * 打开系统照相机
     * @param context 上下文
     * @return 拍照保存的文件路径
     */
    public static String openCamera(Activity context, int requestCode) {
        Uri mCameraTempUri;
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");

        // The file is named after the current time in the image cache directory. Its path is
        // returned so the caller can find the photo after the camera writes there through
        // EXTRA_OUTPUT.
        File saveFile = new File(FileManagerUtils.getImageCacheFilePath(),
                DateUtil.getCurTime() + ".jpg");
        mCameraTempUri = Uri.fromFile(saveFile);
        Intent intent = new Intent();
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        if(mCameraTempUri != null){
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraTempUri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        }

        // Returns at once; the file holds data only after the camera activity finishes.
        context.startActivityForResult(intent, requestCode);
        return saveFile.getAbsolutePath();
    }

    /**
     * 打开系统相册
     * @param context 上下文
     */
    public static void selectPhoto(Activity context, int requestCode) {
        // ACTION_PICK over external images returns the chosen image's Uri in the result Intent.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开选多张图片控件（调起拍照）
     * @param context 上下文
     * @param needCount 需要相片的张数
     */
    public static void openPhotoPicker(Activity context, int needCount){

        // The request code is fixed at 233, so the caller's onActivityResult must check for that
        // value.
        PhotoPicker.builder()
                .setPhotoCount(needCount)
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(true)
                .start(context, 233);
    }
}
