/*
 * Splash screen: onCreate starts the asynchronous import of offline base data. enter() then waits
 * one second, opens DtMainActivity or MainActivity depending on Constants.IS_USE_LOACL_DATA, and
 * finishes itself.
 */
package com.zennerel.app.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Constants;
import com.zennerel.app.main.MainActivity;
import com.zennerel.app.mainditui.DtMainActivity;
import com.zennerel.app.utils.TreeDataAsynUtil;

/**
 * 启动页
 */
public class LauncherActivity extends BaseActivity {

    private Handler mHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mHandler = new Handler();
        // both shells' tree editor reads the offline base data (imported once per data version)
        TreeDataAsynUtil.startAsyn(getApplicationContext());
        enter();
    }

    @Override
    public int getStatusColor() {
        return R.color.transparent;
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_launcher);
    }

    //进入主页面
    public void enter() {
        // Handler() was created in onCreate, so it is bound to the main looper and the Runnable
        // runs on the UI thread after 1000 ms. Calling finish() after startActivity drops the
        // launcher from the back stack.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Constants.IS_USE_LOACL_DATA) {
                    startActivity(new Intent(LauncherActivity.this, DtMainActivity.class));
                } else {
                    startActivity(new Intent(LauncherActivity.this, MainActivity.class));
                }

                finish();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so a launcher destroyed within
        // that second never opens a main screen.
        mHandler.removeCallbacksAndMessages(null);
    }
}
