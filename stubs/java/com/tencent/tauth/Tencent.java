// Stand-in for Tencent Open SDK's com.tencent.tauth.Tencent: records the last QQ and Qzone share and answers it as completed.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Collections;

public class Tencent {
    private static Bundle lastQQShare;
    private static Bundle lastQzoneShare;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        // Shares nothing: the params are only copied and success is posted at once, whereas the
        // SDK opens QQ and reports the user's actual result.
        lastQQShare = new Bundle(params);
        complete(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        lastQzoneShare = new Bundle(params);
        complete(listener);
    }

    public static Bundle getLastQQShare() {
        return lastQQShare;
    }

    public static Bundle getLastQzoneShare() {
        return lastQzoneShare;
    }

    private void complete(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(new JSONObject(Collections.singletonMap("ret", 0)));
            }
        });
    }
}
