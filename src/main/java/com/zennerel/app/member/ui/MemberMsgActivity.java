/*
 * Shows the member's phone number, score and portrait, and opens screens for changing the photo,
 * password or bound phone, plus a full-screen logout confirmation popup. setRootView supplies
 * act_member_msg, and the ViewBinder fills the annotated fields and routes clicks to onClick.
 * onCreate constructs a MemberMsgPresenter, and onResume calls start on it every time the screen
 * comes back. showMemberInfo fills the views from a MemberInfoResp. Confirming logout broadcasts a
 * close action, clears stored user data, resets the app's user and opens LoginActivity.
 */
package com.zennerel.app.member.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.entity.User;
import com.zennerel.app.login.ui.BindPhoneActivity;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.login.ui.ModifyPasswordActivity;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.zennerel.app.member.MemberMsgContract;
import com.zennerel.app.member.presenter.MemberMsgPresenter;
import com.zennerel.app.utils.AsyncUtil;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.widgets.CircleImageView;
import com.zennerel.app.widgets.HeadBar;

public class MemberMsgActivity extends BaseActivity implements MemberMsgContract.View {
    @BindView(R.id.member_msg_portrait_iv)
    CircleImageView ivPortrait;

    @BindView(R.id.member_msg_portrait_rl)
    RelativeLayout rlPortrait;

    @BindView(R.id.member_msg_account_tv)
    TextView tvAccount;

    @BindView(R.id.member_msg_account_rl)
    RelativeLayout rlAccount;

   @BindView(R.id.member_msg_phone_number_tv)
    TextView tvPhoneNumber;

    @BindView(R.id.member_msg_integral_value_tv)
    TextView tvIntegralValue;

    @BindView(R.id.member_msg_integral_rl)
    RelativeLayout rlIntegral;

    @BindView(R.id.member_msg_edit_password_rl)
    RelativeLayout rlEditPassword;

    @BindView(R.id.member_msg_bind_result_tv)
    TextView tvBindResult;
    @BindView(R.id.member_bind_phone_number_rl)
    RelativeLayout rlBindPhoneNumber;
    @BindView(R.id.exit_login)
    TextView tvExitLogin;


    @BindView(R.id.headbar)
    HeadBar mHeadbar;

    /**
     * Stays null until the presenter calls setPresenter, which is why onResume checks it.
     */
    private MemberMsgContract.Presenter mPresenter;
    /**
     * Holds only the latest popup, because each showPopWindow replaces it.
     */
    private PopupWindow mPopWindow;

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_member_msg);
    }

    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);

        mHeadbar.initTitle("会员信息");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the presenter registers itself through setPresenter
        new MemberMsgPresenter(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // start runs on every resume, not only the first one, so the member data is requested
        // again whenever the screen returns.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before the activity's window goes away, because Android reports a
        // popup still showing at that point as a leaked window.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        super.onDestroy();
        mPresenter.detach();
    }

    @Override
    public void showMemberInfo(MemberInfoResp resp) {
        // Views change only on success with non-null data, and otherwise they keep whatever they
        // showed before.
        if (resp.isSuccess() && null != resp.getData()) {
            tvPhoneNumber.setText(resp.getData().getMemberPhone());

            // String.valueOf turns the score into text, so a score of 120 is shown as "120".
            tvIntegralValue.setText(String.valueOf(resp.getData().getScore()));

            // The image is loaded into a 200 by 200 SimpleTarget, and onResourceReady puts the
            // drawable on ivPortrait by hand.
            Glide.with(this)
                    .load(resp.getData().getHeadPortrait())
                    .crossFade()
                    .into(new SimpleTarget<GlideDrawable>(200, 200) {

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            ivPortrait.setImageDrawable(resource);
                        }
                    });
        }
    }

    @Override
    public void setPresenter(MemberMsgContract.Presenter presenter) {
        // Preconditions.checkNotNull checks the presenter before it is stored.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    @OnClick({R.id.member_msg_portrait_rl, R.id.member_msg_edit_password_rl, R.id.member_bind_phone_number_rl
    , R.id.ll_exit_login})
    public void onClick(View view) {
        // The cases match the four ids that the ViewBinder wires to this method. Any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.member_msg_portrait_rl:
                startActivity(new Intent(this, PhotoChangeActivity.class));
                break;
            case R.id.member_msg_edit_password_rl:
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
            case R.id.member_bind_phone_number_rl:
                startActivity(new Intent(this, BindPhoneActivity.class));
                break;
            case R.id.ll_exit_login:
                showPopWindow();
                break;
        }
    }

    private void showPopWindow() {
        // An open popup is dismissed first so that two popups never stack.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        View contentView = createContentView();
        // 宽和高不要写固定值，wrap_content->-2 match_parent->-1
        mPopWindow = new PopupWindow(contentView, -1, -1);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup is anchored at the top of the activity's content root with zero offsets, and
        // with a size of -1 by -1 it covers the whole screen.
        mPopWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.TOP, 0, 0);
    }

    @NonNull
    private View createContentView() {
        // The view is inflated with no parent, so the popup's own size decides how large it is.
        View contentView = View.inflate(this, R.layout.pop_exit_login, null);
        contentView.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broadcast is sent before stored user data is cleared.
                sendBroadcast(new Intent("action_close_activity"));

                User.clearStorage(getApplicationContext());
                // The finish, user reset and login launch are passed to AsyncUtil.runOnMainThread
                // with 500 instead of running inline.
                AsyncUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        App.getInstance().setUser(null);
                        startActivity(new Intent(MemberMsgActivity.this, LoginActivity.class));
                    }
                }, 500);

                // The popup is dismissed here in the click handler, without waiting for the
                // deferred step.
                mPopWindow.dismiss();

            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup and leaves the session untouched.
                mPopWindow.dismiss();
            }
        });
        return contentView;
    }
}
