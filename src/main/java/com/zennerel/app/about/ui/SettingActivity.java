/*
 * The settings screen. The about row opens GrabAboutInfoActivity in about mode, the help row opens
 * HelpListActivity, the broker row opens BrokerVipActivity, and the version row asks
 * SettingPresenter for the newest version. The app's PackageInfo is read once in onCreate. Its
 * versionName fills the version row, and its versionCode is the value the server's VersionCode is
 * compared with. The activity is the click listener for all four rows. start is never called here,
 * because the presenter does nothing in it.
 */
package com.zennerel.app.about.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zennerel.app.R;
import com.zennerel.app.about.SettingContract;
import com.zennerel.app.about.presenter.SettingPresenter;
import com.zennerel.app.broker.ui.BrokerVipActivity;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.utils.Preconditions;

/**
 * 我的：设置: about us, the help entries, the version check and the signed brokers.
 */
public class SettingActivity extends BaseActivity implements SettingContract.View {

    private SettingContract.Presenter mPresenter;
    /**
     * The app's own version; the check compares the server's VersionCode with it.
     */
    private PackageInfo packageInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so a lookup failure is raised as a broken
            // state rather than handled.
            throw new IllegalStateException(e);
        }
        ((TextView) findViewById(R.id.setting_version_tv)).setText(packageInfo.versionName);
        findViewById(R.id.setting_about_tv).setOnClickListener(this);
        findViewById(R.id.setting_help_tv).setOnClickListener(this);
        findViewById(R.id.setting_version_ll).setOnClickListener(this);
        findViewById(R.id.setting_broker_tv).setOnClickListener(this);
        // The constructor calls setPresenter, which stores the new presenter in mPresenter, so no
        // other reference is needed.
        new SettingPresenter(this);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_setting);
    }

    @Override
    protected void initHeadBar() {
        initBackHeadBar("设置");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_about_tv:
                Intent intent = new Intent(this, GrabAboutInfoActivity.class);
                intent.putExtra(GrabAboutInfoActivity.TYPE_INFO_KEY, GrabAboutInfoActivity.TYPE_ABOUT);
                startActivity(intent);
                break;
            case R.id.setting_help_tv:
                startActivity(new Intent(this, HelpListActivity.class));
                break;
            case R.id.setting_version_ll:
                mPresenter.checkNewVersion();
                break;
            case R.id.setting_broker_tv:
                startActivity(new Intent(this, BrokerVipActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showNewVersion(JsonObject resp) {
        // If success is false, the server's msg is shown as the toast.
        if (!resp.get("success").getAsBoolean()) {
            toast(resp.get("msg").getAsString());
        } else if (resp.getAsJsonObject("data").get("VersionCode").getAsInt() > packageInfo.versionCode) {
            toast("发现新版本" + resp.getAsJsonObject("data").get("VersionName").getAsString());
        } else {
            toast("已是最新版本");
        }
    }

    @Override
    public void setPresenter(SettingContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching drops a version check still waiting, so showNewVersion is not called on a
        // destroyed screen.
        mPresenter.detach();
    }
}
