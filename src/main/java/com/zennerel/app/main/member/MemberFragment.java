/*
 * Shows the member tab in one of two states, chosen from the user that App holds: the login panel
 * when nobody is logged in, or the info panel. The info panel is filled first from that stored
 * user and then from the presenter's profile reply. load runs each time the tab becomes visible,
 * both in onResume while not hidden and in onHiddenChanged when shown, so a login made elsewhere
 * appears on return. The presenter given through setPresenter is started from load and detached in
 * onDestroy. Its callback, showMemberInfo, overwrites name and phone, sets the certification label
 * and loads the avatar.
 */
package com.zennerel.app.main.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zennerel.app.R;
import com.zennerel.app.about.ui.SettingActivity;
import com.zennerel.app.common.App;
import com.zennerel.app.entity.User;
import com.zennerel.app.garden.ui.MyGardenActivity;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.zennerel.app.member.ui.MemberMsgActivity;
import com.zennerel.app.order.ui.MyOrderActivity;
import com.zennerel.app.purchase.ui.MyPurchaseActivity;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.utils.ToastUtil;

/**
 * "Me" tab of MainActivity: a login button while logged out; the member's summary, which opens
 * MemberMsgActivity, while logged in; the member's own lists; and the settings.
 */
public class MemberFragment extends Fragment implements MemberContract.View {

    /**
     * Set by setPresenter; load and onDestroy check it for null, so the fragment still works
     * before one is set.
     */
    private MemberContract.Presenter mPresenter;
    /**
     * load keeps exactly one of llLogin and llInfo visible, depending on whether a user is logged
     * in.
     */
    private View llLogin;
    private View llInfo;
    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvPhone;
    /**
     * Only showMemberInfo fills tvAuth; load leaves whatever it held before.
     */
    private TextView tvAuth;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fg_main_member, container, false);
        llLogin = root.findViewById(R.id.member_login_ll);
        llInfo = root.findViewById(R.id.member_info_ll);
        ivAvatar = (ImageView) root.findViewById(R.id.member_avatar_iv);
        tvName = (TextView) root.findViewById(R.id.member_name_tv);
        tvPhone = (TextView) root.findViewById(R.id.member_phone_tv);
        tvAuth = (TextView) root.findViewById(R.id.member_auth_tv);

        root.findViewById(R.id.member_login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        });
        // A GONE view takes no clicks, and load shows this panel only for a logged-in user, so
        // this opens only for a member.
        llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MemberMsgActivity.class));
            }
        });
        // The order, purchase and garden entries need a login and go through openForMember; the
        // settings entry below opens for anyone.
        root.findViewById(R.id.member_order_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openForMember(MyOrderActivity.class);
            }
        });
        root.findViewById(R.id.member_purchase_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openForMember(MyPurchaseActivity.class);
            }
        });
        root.findViewById(R.id.member_garden_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openForMember(MyGardenActivity.class);
            }
        });
        root.findViewById(R.id.member_setting_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SettingActivity.class));
            }
        });
        return root;
    }

    /**
     * Login is checked at tap time rather than when the view is built, so a login or logout made
     * since then counts. For example, with no user, tapping orders starts LoginActivity and
     * MyOrderActivity is not opened.
     */
    private void openForMember(Class<?> screen) {
        boolean loggedIn = App.getInstance().getLoggedInUser() != null;
        startActivity(new Intent(getContext(), loggedIn ? screen : LoginActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab can still get onResume when its host activity resumes; skipping it then
        // avoids a load for a tab that is not on screen.
        if (!isHidden()) {
            load();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching tabs with show and hide calls this and not onResume, so it covers tab changes.
        if (!hidden) {
            load();
        }
    }

    /**
     * Shows the stored user at once; the presenter then fetches the full profile.
     */
    private void load() {
        User user = App.getInstance().getLoggedInUser();
        llLogin.setVisibility(user == null ? View.VISIBLE : View.GONE);
        llInfo.setVisibility(user == null ? View.GONE : View.VISIBLE);
        if (user != null) {
            tvName.setText(StringUtil.getDefaultStr(user.getMemberName(), ""));
            tvPhone.setText(StringUtil.getDefaultStr(user.getMemberPhone(), ""));
        }
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public void showMemberInfo(MemberInfoResp resp) {
        // On a failed or empty reply, name and phone keep what load put there and only a toast
        // appears, with the server's msg or the fixed fallback text.
        if (!resp.isSuccess() || resp.getData() == null) {
            ToastUtil.shortToast(getContext(), StringUtil.getDefaultStr(resp.getMsg(), "获取会员信息失败"));
            return;
        }
        MemberInfoResp.DataBean member = resp.getData();
        tvName.setText(StringUtil.getDefaultStr(member.getMemberName(), ""));
        tvPhone.setText(StringUtil.getDefaultStr(member.getMemberPhone(), ""));
        // The label has three cases: passed auth gives 已认证; not passed with type TYPE_NO_CONFIRM
        // gives 未认证; not passed with any other type gives 认证审核中.
        if (member.isPassAuth()) {
            tvAuth.setText("已认证");
        } else {
            // a member who applied has a member type and waits with MemberAuth 0
            tvAuth.setText(member.getMemberType() == User.TYPE_NO_CONFIRM ? "未认证" : "认证审核中");
        }
        // dontAnimate skips Glide's transition, and the placeholder image fills the view while the
        // avatar loads.
        Glide.with(this).load(member.getHeadPortrait()).dontAnimate().placeholder(R.drawable.image).into(ivAvatar);
    }

    @Override
    public void setPresenter(MemberContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment that never received a presenter.
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }
}
