/*
 * Drives registration: checking whether a phone is registered, sending a verification code and
 * registering the member. Each is one Retrofit call run on an IO thread with results delivered on
 * the main thread. All three subscriptions go into cs, so detach cancels any still pending.
 * Failures show a fixed prompt on the view, and only register also runs BaseSubscriber's error
 * handling.
 */
package com.zennerel.app.login.presenter;

import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Constants;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.login.RegisterContract;
import com.zennerel.app.login.bean.IsRegisterReq;
import com.zennerel.app.login.bean.IsRegisterResp;
import com.zennerel.app.login.bean.RegisterReq;
import com.zennerel.app.login.bean.RegisterResp;
import com.zennerel.app.login.bean.ShortMsgReq;
import com.zennerel.app.login.bean.ShortMsgResp;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RegisterPresenter implements RegisterContract.Presenter {

    private RegisterContract.View mView;
    private final CompositeSubscription cs;

    public RegisterPresenter(RegisterContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }

    @Override
    public void isPhoneRegister(String MemberPhone) {
        // observeOn written before subscribeOn still runs the call on IO and delivers on the main
        // thread, because subscribeOn affects the whole chain wherever it appears.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().isPhoneResister(new IsRegisterReq(Constants.TEST_TOKEN, MemberPhone))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<IsRegisterResp>() {
                    @Override
                    public void onCompleted() {
                        Logger.i("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors end with the prompt, and the stack trace goes to
                        // standard error.
                        mView.prompt("检查手机号失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(IsRegisterResp isRegisterResp) {
                        // A response that is not successful is dropped silently: the view gets
                        // neither isRegister nor a prompt.
                        if (isRegisterResp.isSuccess()) {
                            mView.isRegister(isRegisterResp);
                        }
                    }
                }));
    }

    @Override
    public void sendShortMsg(ShortMsgReq shortMsgReq) {

        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().sendShortMsg(shortMsgReq)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ShortMsgResp, ShortMsgResp>() {
                    @Override
                    public ShortMsgResp call(ShortMsgResp shortMsgResp) {
                        Logger.i("map....");
                        return shortMsgResp;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShortMsgResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.prompt("发送验证码失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ShortMsgResp shortMsgResp) {
                        // Forwarded whatever its success flag; the view decides what to show.
                        mView.shortMsgResult(shortMsgResp);

                    }
                }));
    }

    @Override
    public void register(RegisterReq registerReq) {
        // Same thread order as isPhoneRegister: IO for the call, main thread for the callbacks.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().register(registerReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<RegisterResp>(mView){
                    @Override
                    public void onError(Throwable e) {
                        // BaseSubscriber's error handling runs before the registration-failed
                        // prompt.
                        super.onError(e);
                        mView.prompt("注册失败");
                    }
                    @Override
                    public void onNext(RegisterResp registerResp) {
                        // Both successful and failed responses go to the view.
                        mView.showRegisteredResp(registerResp);
                    }
                }));
    }
}
