package com.zennerel.app.about;

import com.google.gson.JsonObject;
import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;

/**
 * 我的：设置
 */
public interface SettingContract {

    interface View extends BaseView<Presenter> {
        /**
         * The raw answer of GetAndroidNewVersion: success, msg, and data {VersionCode, VersionName}.
         */
        void showNewVersion(JsonObject resp);
    }

    interface Presenter extends BasePresenter {
        void checkNewVersion();
    }
}
