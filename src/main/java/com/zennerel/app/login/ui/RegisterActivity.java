/*
 * Registration screen in two steps over one presenter. Send-code first asks whether the phone is
 * already registered and remembers it in mCheckedPhone. The isRegister callback then either toasts
 * that the phone is taken or requests the SMS code for the remembered phone. Register builds a
 * RegisterReq from phone, password and code, and the screen closes when the reply reports success.
 */
package com.zennerel.app.login.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Constants;
import com.zennerel.app.login.RegisterContract;
import com.zennerel.app.login.bean.IsRegisterResp;
import com.zennerel.app.login.bean.RegisterReq;
import com.zennerel.app.login.bean.RegisterResp;
import com.zennerel.app.login.bean.ShortMsgReq;
import com.zennerel.app.login.bean.ShortMsgResp;
import com.zennerel.app.login.presenter.RegisterPresenter;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.StringUtil;

/**
 * Register with phone, SMS code and password. The code is sent only to a phone that is not
 * registered yet; the new account's name is its phone number.
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.View {
    /**
     * ValidType of the SMS code request; 1 is the only value the code names (ShortMsgReq).
     */
    static final int VALID_TYPE = 1;

    private RegisterContract.Presenter mPresenter;
    private EditText etPhone;
    private EditText etCode;
    private EditText etPassword;
    /**
     * The phone as it was when send-code was pressed; the SMS request uses this value, not the
     * field's text at reply time, so editing the field during the check does not change where the
     * code goes.
     */
    private String mCheckedPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        etPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_send_code).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
        new RegisterPresenter(this);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_register);
    }

    @Override
    protected void initHeadBar() {
        initBackHeadBar("注册");
    }

    @Override
    public void onClick(View view) {
        // Both buttons need a non-empty phone; otherwise only the toast appears.
        String phone = StringUtil.getString(etPhone);
        if (StringUtil.isEmpty(phone)) {
            toast("手机号不能为空");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_send_code:
                // Stored before the asynchronous check, because isRegister gets only the reply and
                // needs the phone back.
                mCheckedPhone = phone;
                mPresenter.isPhoneRegister(phone);
                break;
            case R.id.btn_register:
                String code = StringUtil.getString(etCode);
                String password = StringUtil.getString(etPassword);
                if (StringUtil.isEmpty(code)) {
                    toast("验证码不能为空");
                } else if (StringUtil.isEmpty(password)) {
                    toast("密码不能为空");
                } else {
                    // The same phone fills two member fields, and the SMS code travels beside the
                    // member rather than inside it.
                    mPresenter.register(new RegisterReq(Constants.TEST_TOKEN,
                            new RegisterReq.MemberBean(0, password, phone, phone), code));
                }
                break;
        }
    }

    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void isRegister(IsRegisterResp isRegisterResp) {
        // isData true means the phone is already registered, and in that case no code is sent.
        if (isRegisterResp.isData()) {
            toast("该手机号已注册");
        } else {
            // VALID_TYPE is the same value ForgetPasswordActivity.sendCode uses for its code
            // request.
            mPresenter.sendShortMsg(new ShortMsgReq(Constants.TEST_TOKEN, mCheckedPhone, VALID_TYPE));
        }
    }

    @Override
    public void shortMsgResult(ShortMsgResp shortMsgResp) {
        // The server's message is shown for success and failure alike.
        toast(shortMsgResp.getMsg());
    }

    @Override
    public void showRegisteredResp(RegisterResp registerResp) {
        toast(registerResp.getMsg());
        // The screen stays open after a failed registration so the user can correct the input.
        if (registerResp.isSuccess()) {
            finish();
        }
    }

    @Override
    public void prompt(String msg) {
        toast(msg);
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void closeDialog() {
        closeLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }
}
