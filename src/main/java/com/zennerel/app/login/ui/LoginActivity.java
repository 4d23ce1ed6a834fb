/*
 * Login screen: it checks phone and password, hands a LoginReq to the presenter and reacts to the
 * presenter's callbacks. The presenter built in onCreate reaches this view only through
 * setPresenter, so mPresenter is set before any click. After a successful login it asks for the
 * chat token of the stored user and closes, and a successful token reply is saved to storage. The
 * register and forgot-password links only start those screens.
 */
package com.zennerel.app.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Constants;
import com.zennerel.app.entity.RongYun;
import com.zennerel.app.login.LoginContract;
import com.zennerel.app.login.bean.LoginReq;
import com.zennerel.app.login.bean.LoginResp;
import com.zennerel.app.login.presenter.LoginPresenter;
import com.zennerel.app.main.MainActivity;
import com.zennerel.app.main.bean.GetRYTokenResp;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.StringUtil;

/**
 * Log in with phone and password. On success the presenter has stored the user; the member info
 * and the chat token are then fetched and the screen closes.
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {

    private LoginContract.Presenter mPresenter;
    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget_password).setOnClickListener(this);
        // The new instance is not kept here; mPresenter is filled only through setPresenter.
        new LoginPresenter(this);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_login);
    }

    @Override
    protected void initHeadBar() {
        initBackHeadBar("登录");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String phone = StringUtil.getString(etPhone);
                String password = StringUtil.getString(etPassword);
                // The phone is checked first, so with both fields empty only the phone message
                // appears.
                if (StringUtil.isEmpty(phone)) {
                    toast("手机号不能为空");
                } else if (StringUtil.isEmpty(password)) {
                    toast("密码不能为空");
                } else {
                    // The shared test token goes with every login request, as in the other login
                    // screens.
                    mPresenter.login(new LoginReq(Constants.TEST_TOKEN, phone, password));
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void loginResult(LoginResp result) {
        toast(result.getMsg());
        if (result.isSuccess()) {
            // The token is asked for with the user the presenter stored during login;
            // MainActivity's onResume also asks for it when the logged-in member changes.
            mPresenter.getRYToken(App.getInstance().getLoggedInUser(), getApplicationContext());
            if (isTaskRoot()) {
                // opened on its own after a logout: back to the main screen
                startActivity(new Intent(this, MainActivity.class));
            }
            // The screen closes only on success; after a failure the fields stay filled for
            // another try.
            finish();
        }
    }

    @Override
    public void prompt(String msg) {
        toast(msg);
    }

    @Override
    public void showRYToken(GetRYTokenResp getRYTokenResp) {
        if (getRYTokenResp.isSuccess()) {
            // Only a successful reply's token is saved; a failed one is dropped without a message.
            RongYun.saveToStorage(getApplicationContext(), getRYTokenResp.getToken());
        }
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
        // Pairs with the presenter created in onCreate; mPresenter is assumed set by then.
        mPresenter.detach();
    }
}
