/*
 * Screen with two buttons that share one phone field. The first asks the backend to text a
 * verification code. The second sends the phone and code to the forget-password call and closes
 * the screen when the JSON reply's success flag is true. Both requests run on the IO scheduler and
 * report on the main thread through toasts. Their subscriptions sit in one CompositeSubscription
 * that is unsubscribed in onDestroy. sendCode is static and takes the activity whose toast it
 * uses, so it reads no field of this class.
 */
package com.zennerel.app.login.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Constants;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.login.bean.ShortMsgReq;
import com.zennerel.app.login.bean.ShortMsgResp;
import com.zennerel.app.utils.StringUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Forgotten password: an SMS code to the phone, then ForgetPwd with that code; the call carries no
 * new password, the server answers with its message. ForgetContract declares no calls, so this
 * screen makes the requests itself.
 */
public class ForgetPasswordActivity extends BaseActivity {

    /**
     * Holds every request subscription of this screen so onDestroy can cancel them together; in
     * RxJava 1, once a CompositeSubscription is unsubscribed, anything added later is unsubscribed
     * at once.
     */
    private final CompositeSubscription cs = new CompositeSubscription();
    private EditText etPhone;
    private EditText etCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        // The activity itself is the listener for both buttons, and onClick tells them apart by
        // view id.
        findViewById(R.id.btn_send_code).setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_forget_password);
    }

    @Override
    protected void initHeadBar() {
        initBackHeadBar("忘记密码");
    }

    @Override
    public void onClick(View view) {
        // The phone is checked before the switch, so both buttons need a non-empty phone; with an
        // empty one only the toast appears and no request is made.
        String phone = StringUtil.getString(etPhone);
        if (StringUtil.isEmpty(phone)) {
            toast("手机号不能为空");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_send_code:
                // The callback is empty because sendCode already toasts the server's message; the
                // subscription goes into cs so it is cancelled with the screen.
                cs.add(sendCode(this, phone, new Action1<ShortMsgResp>() {
                    @Override
                    public void call(ShortMsgResp resp) {
                    }
                }));
                break;
            case R.id.btn_commit:
                // The code is read only for commit, so sending a code works with the code field
                // still blank.
                String code = StringUtil.getString(etCode);
                if (StringUtil.isEmpty(code)) {
                    toast("验证码不能为空");
                } else {
                    forgetPwd(phone, code);
                }
                break;
        }
    }

    /**
     * Asks the backend to send a verification code to the phone; the reply's message is toasted
     * and handed on to sent.
     */
    static Subscription sendCode(final BaseActivity activity, String phone, final Action1<ShortMsgResp> sent) {
        // Builds the request with the shared test token and RegisterActivity's VALID_TYPE, so this
        // screen and registration send the same kind of code request; subscribeOn(io) keeps the
        // network call off the main thread, and observeOn(mainThread) lets the subscriber show
        // toasts; the returned Subscription is the caller's to keep or cancel.
        return RetrofitHelper.getInstance().getDefaultRxApi()
                .sendShortMsg(new ShortMsgReq(Constants.TEST_TOKEN, phone, RegisterActivity.VALID_TYPE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShortMsgResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error, network or parsing, ends here with a fixed message, and sent
                        // is not called.
                        activity.toast("发送验证码失败");
                    }

                    @Override
                    public void onNext(ShortMsgResp shortMsgResp) {
                        // The server's message is shown whether the reply reports success or not,
                        // and the reply is then handed to sent.
                        activity.toast(shortMsgResp.getMsg());
                        sent.call(shortMsgResp);
                    }
                });
    }

    /**
     * The loading dialog opens before the request; onNext and onError each close it, since one of
     * them ends every request that is not cancelled.
     */
    private void forgetPwd(String phone, String code) {
        showLoadingDialog();
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .forgetPwd(Constants.TEST_TOKEN, phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        closeLoadingDialog();
                        toast("找回密码失败");
                    }

                    @Override
                    public void onNext(JsonObject resp) {
                        closeLoadingDialog();
                        // The reply is read as raw JSON with the keys "msg" and "success"; the
                        // message is always shown, and the screen stays open for another attempt
                        // unless success is true.
                        toast(resp.get("msg").getAsString());
                        if (resp.get("success").getAsBoolean()) {
                            finish();
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here means a reply that arrives later runs neither toast nor finish on the
        // destroyed activity.
        cs.unsubscribe();
    }
}
