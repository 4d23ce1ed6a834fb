/*
 * Phone re-binding screen. The three steps are panels in one layout, switched by onWillChange.
 * btn_next stores the new number and sends an SMS code, and only a successful send moves to the
 * verify panel. btn_bind posts the code, and on success it updates the stored user and shows the
 * done panel. Every request subscription is collected in cs and unsubscribed in onDestroy.
 */
package com.zennerel.app.login.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Config;
import com.zennerel.app.entity.User;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.login.bean.BindPhoneReq;
import com.zennerel.app.login.bean.BindPhoneResp;
import com.zennerel.app.login.bean.ShortMsgResp;
import com.zennerel.app.utils.StringUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Re-binds the member's phone in three steps: the new phone number (an SMS code is sent to it),
 * the code (ReBandMobile), and the result. ReBandMobile checks only a code sent to the new phone.
 */
public class BindPhoneActivity extends BaseActivity implements OnChangeFragmentListener {

    /**
     * Holds every request subscription; unsubscribing it in onDestroy stops late results from
     * touching views that are gone.
     */
    private final CompositeSubscription cs = new CompositeSubscription();
    private View llStepPhone;
    private View llStepVerify;
    private View llStepDone;
    private EditText etNewPhone;
    private EditText etCode;
    private TextView tvVerifyPhone;
    private TextView tvBindResult;
    /**
     * Set only by btn_next; both resending the code and binding use it.
     */
    private String newPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        llStepPhone = findViewById(R.id.ll_step_phone);
        llStepVerify = findViewById(R.id.ll_step_verify);
        llStepDone = findViewById(R.id.ll_step_done);
        etNewPhone = (EditText) findViewById(R.id.et_new_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        tvVerifyPhone = (TextView) findViewById(R.id.tv_verify_phone);
        tvBindResult = (TextView) findViewById(R.id.tv_bind_result);
        ((TextView) findViewById(R.id.tv_old_phone)).setText("当前绑定手机号：" + App.getInstance().getLoggedInUser().getMemberPhone());
        findViewById(R.id.btn_next).setOnClickListener(this);
        findViewById(R.id.btn_send_code).setOnClickListener(this);
        findViewById(R.id.btn_bind).setOnClickListener(this);
        findViewById(R.id.btn_finish).setOnClickListener(this);
        // Starts on the phone-number panel with the other two hidden.
        onWillChange(PHONE_NUMBER_CODE);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_bind_phone);
    }

    @Override
    protected void initHeadBar() {
        initBackHeadBar("绑定手机号");
    }

    /**
     * Exactly one panel is visible for the three known codes; any other code hides all three.
     */
    @Override
    public void onWillChange(int fragmentCode) {
        llStepPhone.setVisibility(fragmentCode == PHONE_NUMBER_CODE ? View.VISIBLE : View.GONE);
        llStepVerify.setVisibility(fragmentCode == VERIFY_PHONE_CODE ? View.VISIBLE : View.GONE);
        llStepDone.setVisibility(fragmentCode == BIND_NEW_PHONE_CODE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                String phone = StringUtil.getString(etNewPhone);
                if (StringUtil.isEmpty(phone)) {
                    toast("新手机号不能为空");
                } else {
                    // Stored before sending, so btn_send_code later resends to the same number.
                    newPhone = phone;
                    sendShortMsg();
                }
                break;
            case R.id.btn_send_code:
                sendShortMsg();
                break;
            case R.id.btn_bind:
                String code = StringUtil.getString(etCode);
                if (StringUtil.isEmpty(code)) {
                    toast("验证码不能为空");
                } else {
                    bindNewPhone(code);
                }
                break;
            case R.id.btn_finish:
                finish();
                break;
        }
    }

    private void sendShortMsg() {
        // Moves to the verify panel only when the send succeeds; otherwise the phone panel stays.
        cs.add(ForgetPasswordActivity.sendCode(this, newPhone, new Action1<ShortMsgResp>() {
            @Override
            public void call(ShortMsgResp resp) {
                if (resp.isSuccess()) {
                    tvVerifyPhone.setText("验证码已发送至：" + newPhone);
                    onWillChange(VERIFY_PHONE_CODE);
                }
            }
        }));
    }

    private void bindNewPhone(String code) {
        // final so the subscriber can update this same user object on success.
        final User user = App.getInstance().getLoggedInUser();
        BindPhoneReq req = new BindPhoneReq();
        req.setToken(Config.TOKEN);
        req.setMemberId(user.getMemberId());
        req.setMemberPhone(newPhone);
        req.setValidateCode(code);
        showLoadingDialog();
        // Runs the request on an IO thread and delivers the result on the main thread, where views
        // are updated.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .bindNewPhone(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BindPhoneResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error closes the dialog and shows a generic failure
                        // toast.
                        closeLoadingDialog();
                        toast("绑定失败");
                    }

                    @Override
                    public void onNext(BindPhoneResp bindPhoneResp) {
                        closeLoadingDialog();
                        // Shows the server's message for both success and failure.
                        toast(bindPhoneResp.getMsg());
                        if (bindPhoneResp.isSuccess()) {
                            // Saves the new number to the stored user, so the current-phone text
                            // shows it the next time this screen opens.
                            user.setMemberPhone(newPhone);
                            user.saveToStorage(App.getInstance());
                            tvBindResult.setText("已绑定新手机号：" + newPhone);
                            onWillChange(BIND_NEW_PHONE_CODE);
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, cancelling any requests still open.
        cs.unsubscribe();
    }
}
