/*
 * Declares the login screen's view–presenter pair. The presenter sends the login request and the
 * messaging-token request, the view receives their outcomes through loginResult and showRYToken,
 * and prompt carries failure text.
 */
package com.zennerel.app.login;

import android.content.Context;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.entity.User;
import com.zennerel.app.login.bean.LoginReq;
import com.zennerel.app.login.bean.LoginResp;
import com.zennerel.app.main.bean.GetRYTokenResp;

public interface LoginContract {
    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        void loginResult(LoginResp result);
        void prompt(String msg);
        void showRYToken(GetRYTokenResp getRYTokenResp);
    }

    interface Presenter extends BasePresenter {
        void login(LoginReq loginRequest);
        void getRYToken(User user, Context context);
    }
}
