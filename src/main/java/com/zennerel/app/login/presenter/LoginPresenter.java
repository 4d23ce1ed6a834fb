/*
 * Runs login and messaging-token setup for the login screen. login posts the request through
 * Retrofit on an IO thread; on a successful response it stores a User in App and on disk before
 * the main thread hands the response to the view. getRYToken first fetches member info and
 * refreshes RongIM's cached user info when a portrait exists. requestRYToken then saves that info
 * and sends a signed form POST whose parsed reply goes to showRYToken. Subscriptions added to cs
 * end on detach.
 */
package com.zennerel.app.login.presenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Constants;
import com.zennerel.app.entity.User;
import com.zennerel.app.http.OkHttpCallback;
import com.zennerel.app.http.OkHttpManager;
import com.zennerel.app.http.RequestParams;
import com.zennerel.app.http.ResponseData;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.login.LoginContract;
import com.zennerel.app.login.bean.LoginReq;
import com.zennerel.app.login.bean.LoginResp;
import com.zennerel.app.main.bean.GetRYTokenResp;
import com.zennerel.app.main.member.bean.MemberInfoReq;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.zennerel.app.utils.DateUtil;
import com.zennerel.app.utils.NumberUtil;
import com.zennerel.app.utils.SHA;
import com.orhanobut.logger.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginPresenter implements LoginContract.Presenter {
    private LoginContract.View mView;
    /**
     * Holds the login request's subscription so detach can cancel it.
     */
    private final CompositeSubscription cs;

    public LoginPresenter(LoginContract.View mView) {
        this.mView = mView;
        // The view receives this presenter before cs is assigned, so it must not call login from
        // inside setPresenter.
        this.mView.setPresenter(this);
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {

    }

    @Override
    public void login(LoginReq loginRequest) {
        Logger.i(new Gson().toJson(loginRequest));
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().login(loginRequest)
                .subscribeOn(Schedulers.io())
                .map(new Func1<LoginResp, LoginResp>() {
                    @Override
                    public LoginResp call(LoginResp loginResp) {
                        // A null or failed response skips storing but is still passed on to the
                        // view unchanged.
                        if (null != loginResp && loginResp.isSuccess()) {
                            User user = new User();
                            user.setMemberId(loginResp.getData().getMemberId());
                            user.setMemberName(loginResp.getData().getMemberName());
                            user.setMemberPhone(loginResp.getData().getMemberPhone());
                            user.setMemberType(loginResp.getData().getMemberType());
                            App.getInstance().setUser(user);
                            user.saveToStorage(App.getInstance());
                        }
                        return loginResp;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LoginResp>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        // BaseSubscriber's shared error handling runs first, then the login-failed
                        // prompt.
                        super.onError(e);
                        mView.prompt("登录失败");
                    }

                    @Override
                    public void onNext(LoginResp loginResp) {
                        // Success and failure responses alike arrive here; the view must check the
                        // outcome itself.
                        mView.loginResult(loginResp);
                    }
                }));

    }

    @Override
    public void getRYToken(User user, Context context) {
        // A null user does nothing: no request and no callback.
        if (user != null) {
            MemberInfoReq memberInfoReq = new MemberInfoReq(Constants.TEST_TOKEN, user.getMemberPhone(), user.getMemberId());
            RetrofitHelper.getInstance().getDefaultRxApi().getMemberInfo(memberInfoReq)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<MemberInfoResp>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e, "getMemberInfo");
                            mView.prompt("获取用户信息失败");
                        }

                        @Override
                        public void onNext(MemberInfoResp memberInfoResp) {
                            String id = memberInfoResp.getData().getMemberId() + "";
                            String name = memberInfoResp.getData().getMemberName();
                            String avatar = memberInfoResp.getData().getHeadPortrait();
                            // Without a portrait only the cache refresh is skipped; the token
                            // request still goes ahead.
                            if (!TextUtils.isEmpty(avatar)) {
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, name, Uri.parse(avatar)));
                            }
                            requestRYToken(memberInfoResp, context);
                        }
                    });
        }
    }

    private void requestRYToken(MemberInfoResp memberInfoResp, Context context) {
        MemberInfoResp.DataBean userInfo = memberInfoResp.getData();
        // Only a successful response is saved, while the request below is built from getData
        // either way.
        if (memberInfoResp.isSuccess()) {
            memberInfoResp.saveToStorage(context);
        }
        // The nonce and timestamp are hashed after the app secret with SHA-1 and sent beside the
        // signature as headers. For example, if getRandom returns 48213 and the time is T, the
        // hashed text is the secret, then 48213, then T.
        String rondomStr = NumberUtil.getRandom(5);
        String timeStamp = DateUtil.getCurTime();
        String Signature = SHA.getSHA1(Constants.RY_APP_SECRET + rondomStr + timeStamp);
        String uriAPI = Constants.RY_TOKEN_URL;
        RequestParams params = new RequestParams();
        params.setHeaders("App-Key", Constants.RY_APP_KEY);
        params.setHeaders("Nonce", rondomStr);
        params.setHeaders("Timestamp", timeStamp);
        params.setHeaders("Signature", Signature);
        params.addFormDataPart("userId", String.valueOf(userInfo.getMemberId()));
        params.addFormDataPart("name", userInfo.getMemberName());
        // A missing portrait is sent as an empty string, so the form part always gets a string
        // value.
        params.addFormDataPart("portraitUri", TextUtils.isEmpty(userInfo.getHeadPortrait())?"":userInfo.getHeadPortrait());
        // Goes through OkHttpManager rather than Retrofit, carrying the four signing headers set
        // above.
        OkHttpManager.getInstance().postAsyn("asd", uriAPI, params,
                new OkHttpCallback(context) {
                    @Override
                    public void onSuccess(String responsData) {
                        // After the base handling, the body is parsed with Gson into
                        // GetRYTokenResp and handed to the view whatever its contents.
                        super.onSuccess(responsData);
                        Gson gson = new Gson();
                        GetRYTokenResp resp = gson.fromJson(responsData, GetRYTokenResp.class);
                        mView.showRYToken(resp);
                    }

                    @Override
                    public void onFailure(ResponseData responseData) {
                        // Failure gets only OkHttpCallback's default handling; showRYToken is not
                        // called.
                        super.onFailure(responseData);
                    }
                });
    }

    @Override
    public void detach() {
        // Cancels a pending login so no callback reaches a detached view. Once unsubscribed, a
        // CompositeSubscription unsubscribes anything added later at once.
        cs.unsubscribe();
    }
}
