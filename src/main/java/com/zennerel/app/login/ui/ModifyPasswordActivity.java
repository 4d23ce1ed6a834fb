/*
 * Screen where a logged-in member changes their password. The form is first checked locally. Then
 * a request carrying the token, member id, old password and new password goes to the presenter,
 * and the outcome returns through showModifyResult. mPresenter is assigned only in setPresenter:
 * onCreate builds the presenter with this view but keeps no reference to it. The commit button is
 * disabled while a request is pending and enabled again by showModifyResult or closeDialog.
 */
package com.zennerel.app.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Config;
import com.zennerel.app.entity.User;
import com.zennerel.app.login.ModifyPasswordContract;
import com.zennerel.app.login.bean.ModifyPasswordReq;
import com.zennerel.app.login.bean.ModifyPasswordResp;
import com.zennerel.app.login.presenter.ModifyPasswordPresenter;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.utils.ToastUtil;
import com.zennerel.app.widgets.HeadBar;

/**
 * 修改密碼界面
 */
public class ModifyPasswordActivity extends BaseActivity implements ModifyPasswordContract.View {

    @BindView(R.id.headbar)
    HeadBar mHeadbar;
    @BindView(R.id.et_org_password)
    EditText etOrgPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_new_password_again)
    EditText etNewPasswordAgain;
    @BindView(R.id.btn_modify_commit)
    Button btnModifyCommit;
    //原密碼
    private String orgPassword;
    //新密碼
    private String newPassword;

    private ModifyPasswordContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new presenter is not stored here; the reference reaches this class only through
        // setPresenter.
        new ModifyPasswordPresenter(this);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_modify_password);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // start runs on every resume, not just the first, so it is called again each time the user
        // returns to this screen.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("修改密码");
    }

    @Override
    public void setPresenter(ModifyPasswordContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    @OnClick(R.id.btn_modify_commit)
    public void onClick(View view) {
        // Only the commit button is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btn_modify_commit:
                if (check()) {
                    // The button is disabled before sending so repeated taps cannot queue
                    // duplicate requests.
                    btnModifyCommit.setEnabled(false);
                    ModifyPasswordReq req = new ModifyPasswordReq();
                    req.setToken(Config.TOKEN);
                    // A null from getLoggedInUser would throw here, so the screen relies on a
                    // member being logged in.
                    req.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
                    // orgPassword and newPassword were filled by check just above, trimmed of
                    // surrounding spaces.
                    req.setPassword(orgPassword);
                    req.setNewPassword(newPassword);

                    mPresenter.modifyPassword(req);
                }
                break;
        }
    }

    /**
     * 確認修改密碼正確性
     */
    private boolean check() {
        // The checks run in order and only the first failure shows a toast. For example, an empty
        // old password is the only thing reported, even if the two new entries also differ.
        boolean canCommit = false;

        // Both fields are read before any check runs, so they hold the latest trimmed input even
        // when check returns false.
        this.orgPassword = etOrgPassword.getText().toString().trim();
        this.newPassword = etNewPassword.getText().toString().trim();

        if (StringUtil.isEmpty(etOrgPassword.getText().toString().trim())) {
            toast("原密码不能为空");
        } else if (StringUtil.isEmpty(etNewPassword.getText().toString().trim())) {
            toast("新密码不能为空");
        } else if (StringUtil.isEmpty(etNewPasswordAgain.getText().toString().trim())) {
            toast("新密码不能为空");
        } else if (!etNewPassword.getText().toString().trim().equals(etNewPasswordAgain.getText().toString().trim())) {
            toast("新密码不一致");
        } else {
            canCommit = true;
        }
        return canCommit;
    }

    @Override
    public void showModifyResult(ModifyPasswordResp resp) {
        ToastUtil.shortToast(ModifyPasswordActivity.this, resp.getMsg());
        // The button is enabled again whatever the outcome, so the user can retry after a failure.
        btnModifyCommit.setEnabled(true);
        if (resp.isSuccess()) {
            // On success this screen sends the action_close_activity broadcast, clears the user in
            // memory and on disk, and closes, leaving the app with no logged-in user.
            sendBroadcast(new Intent("action_close_activity"));
            App.getInstance().setUser(null);
            User.clearStorage(this);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here lets the presenter drop its pending work once the screen is destroyed.
        mPresenter.detach();
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void closeDialog() {
        closeLoadingDialog();
        // Enabling the button here too keeps the form usable when a request ends without reaching
        // showModifyResult.
        btnModifyCommit.setEnabled(true);
    }
}
