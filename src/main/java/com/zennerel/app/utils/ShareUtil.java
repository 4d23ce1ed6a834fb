/*
 * Opens the share screen by passing a ShareInfo's title, text, site URL and image URL to
 * ShareMainActivity.
 */
package com.zennerel.app.utils;

import android.content.Context;

import com.zennerel.app.entity.ShareInfo;
import com.zennerel.app.utils.thirdutils.ShareMainActivity;

public class ShareUtil {

    /**
     * 分享信息的方法
     */
    public static void showShare(Context context, ShareInfo shareInfo) {
        ShareMainActivity.startShareActivity(context,shareInfo.getTitle(),shareInfo.getText(),shareInfo.getSiteUrl(),shareInfo.getImageUrl());
    }
}
