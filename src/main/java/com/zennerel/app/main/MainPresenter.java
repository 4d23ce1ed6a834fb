/*
 * Drives the main screen. start fetches the logged-in member's cart item count, and getRYToken
 * chains a member-info request into a signed form post for a Rong chat token; each result is
 * handed to the view. Both Retrofit calls run on the io scheduler, deliver on the main thread, and
 * are held in one CompositeSubscription that detach unsubscribes. The token post goes through
 * OkHttpManager instead and is not tied to that subscription. writeJPushAlias registers the member
 * id as the push alias.
 */
package com.zennerel.app.main;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.zennerel.app.common.App;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.entity.User;
import com.zennerel.app.http.OkHttpCallback;
import com.zennerel.app.http.OkHttpManager;
import com.zennerel.app.http.RequestParams;
import com.zennerel.app.http.ResponseData;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.main.bean.GetRYTokenResp;
import com.zennerel.app.main.member.bean.MemberInfoReq;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.zennerel.app.main.shoppingcart.bean.NumOfGoodsReq;
import com.zennerel.app.main.shoppingcart.bean.NumOfGoodsResp;
import com.zennerel.app.utils.DateUtil;
import com.zennerel.app.utils.NumberUtil;
import com.zennerel.app.utils.SHA;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 主页activity 主页Presenter
 */
public class MainPresenter implements MainContract.Presenter {

    private static final String TAG = "MainPresenter";

    private MainContract.View mView;
    /**
     * Collects every Rx subscription so detach can cancel them together. Once unsubscribed, a
     * CompositeSubscription unsubscribes anything added later right away, so calls made after
     * detach never deliver.
     */
    private final CompositeSubscription cs;


    public MainPresenter(MainContract.View view) {
        mView = view;
        // The view receives this presenter before cs is assigned, so the view must not call back
        // into the presenter from inside setPresenter.
        mView.setPresenter(this);
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        getNumberOfBugGoods();
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }

    private void getNumberOfBugGoods() {
        // With no logged-in user, no request is sent and the view gets no count.
        if (App.getInstance().getLoggedInUser() == null) {
            Log.e(TAG, "未登录");
        } else {
            NumOfGoodsReq req = new NumOfGoodsReq();
            req.setToken(Config.TOKEN);
            req.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
            getNumberOfBuyGoods(req);
        }
    }

    /**
     * 获取融云的Token
     */
    @Override
    public void getRYToken(User user, final Context context) {
        // 获取自己信息
        if (user != null) {
            // Member info is fetched first because the token request is built from the id, name
            // and portrait in this response.
            MemberInfoReq req = new MemberInfoReq(Constants.TEST_TOKEN, user.getMemberPhone(), user.getMemberId());
            final Observable<MemberInfoResp> call = RetrofitHelper.getInstance().getDefaultRxApi().getMemberInfo(req);
            // observeOn puts delivery on the main thread and subscribeOn runs the call on io.
            // Their order in the chain does not change which thread each one applies to.
            cs.add(call.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<MemberInfoResp>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "getMemberInfo", e);
                        }

                        @Override
                        public void onNext(MemberInfoResp memberInfoResp) {
                            // Prefixing an empty string turns the member id into the String that
                            // UserInfo takes.
                            String id = "" + memberInfoResp.getData().getMemberId();
                            String name = memberInfoResp.getData().getMemberName();
                            String avatar = memberInfoResp.getData().getHeadPortrait();
                            // The chat user cache is refreshed only when an avatar is present. The
                            // token request below runs in either case.
                            if (!TextUtils.isEmpty(avatar)) {
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, name, Uri.parse(avatar)));
                            }

                            requestRYToken(memberInfoResp, context);
                        }
                    }));
        }
    }

    /**
     * 请求融云Token
     */
    private void requestRYToken(MemberInfoResp resp, Context context) {
        MemberInfoResp.DataBean userInfo = resp.getData();
        //保存用户信息
        if (resp.isSuccess()) {
            resp.saveToStorage(context);
        }
        RequestParams params = new RequestParams();

        // The Signature header is SHA-1 over the app secret, then the random nonce, then the
        // timestamp, joined in that order. The Nonce and Timestamp headers carry the same two
        // values used in the hash.
        String rondomStr = NumberUtil.getRandom(5);
        String timeStamp = DateUtil.getCurTime();
        String Signature = SHA.getSHA1(Constants.RY_APP_SECRET + rondomStr + timeStamp);

        String uriAPI = Constants.RY_TOKEN_URL;
        params.setHeaders("App-Key", Constants.RY_APP_KEY);
        params.setHeaders("Nonce", rondomStr);
        params.setHeaders("Timestamp", timeStamp);
        params.setHeaders("Signature", Signature);

        params.addFormDataPart("userId", String.valueOf(userInfo.getMemberId()));
        params.addFormDataPart("name", userInfo.getMemberName());
        // A missing portrait is sent as an empty portraitUri field, so the field is always
        // present.
        if (TextUtils.isEmpty(userInfo.getHeadPortrait())) {
            params.addFormDataPart("portraitUri", "");
        } else {
            params.addFormDataPart("portraitUri", userInfo.getHeadPortrait());
        }


        // The callback parses the raw response text with Gson into GetRYTokenResp and hands it to
        // the view. Delivery does not pass through cs, so detach does not cancel it.
        OkHttpManager.getInstance().postAsyn("asd", uriAPI, params, new OkHttpCallback(context) {
            @Override
            public void onSuccess(String responsData) {
                super.onSuccess(responsData);
                Gson gson = new Gson();
                GetRYTokenResp resp = gson.fromJson(responsData, GetRYTokenResp.class);
                mView.showRYToken(resp);
            }

            @Override
            public void onFailure(ResponseData responseData) {
                super.onFailure(responseData);
            }
        });
    }

    public void writeJPushAlias() {
        // Nothing is registered when no user is logged in.
        if (App.getInstance().getLoggedInUser() != null) {
            // Appending an empty string turns the member id into the alias string. The result
            // callback ignores the outcome.
            JPushInterface.setAlias(App.getInstance(), App.getInstance().getLoggedInUser().getMemberId() + "", new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                }
            });

        }
    }

    @Override
    public void getNumberOfBuyGoods(NumOfGoodsReq req) {
        // start also reaches this method, through getNumberOfBugGoods, which builds the request
        // from the logged-in member.
        final Observable<NumOfGoodsResp> call = RetrofitHelper.getInstance().getDefaultRxApi().getNumberOfGoods(req);
        cs.add(call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<NumOfGoodsResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, and the view receives no call.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(NumOfGoodsResp numOfGoodsResp) {
                        mView.showNumberOfBuyGoods(numOfGoodsResp);
                    }
                })
        );
    }
}
