/*
 * Connects MemberMsgActivity's view fields to views in its layout and sends clicks on four of
 * those views to the activity's onClick. bind creates an InnerUnbinder, and its constructor does
 * every lookup and sets every listener. The unbinder keeps the target and the four clickable
 * views, so unbind can later clear their listeners and null the activity's fields. Each
 * findRequired lookup needs the given id to be present in source, and unbind can only succeed
 * once.
 */
package com.zennerel.app.member.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.CircleImageView;
import com.zennerel.app.widgets.HeadBar;

public class MemberMsgActivity$$ViewBinder<T extends MemberMsgActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // All binding happens inside this constructor, so the returned Unbinder is the only handle for
    // releasing the views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target until unbind, and a null target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends MemberMsgActivity> implements Unbinder {
    protected T target;

    /**
     * Each of the four *View fields keeps one clickable view so that unbind can remove its
     * listener after the target's own fields have been nulled.
     */
    private View rlPortraitView;

    private View rlEditPasswordView;

    private View rlBindPhoneNumberView;

    private View llExitLoginView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivPortrait = finder.findRequiredViewAsType(source, R.id.member_msg_portrait_iv, "field 'ivPortrait'", CircleImageView.class);
      View view;
      // The view is looked up once and used both for the typed field and for the click listener.
      // The description names both, so a lookup failure reports both uses.
      view = finder.findRequiredView(source, R.id.member_msg_portrait_rl, "field 'rlPortrait' and method 'onClick'");
      target.rlPortrait = finder.castView(view, R.id.member_msg_portrait_rl, "field 'rlPortrait'");
      rlPortraitView = view;
      // DebouncingOnClickListener passes the click to doClick. All four listeners call the same
      // target.onClick, which tells the views apart by their id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvAccount = finder.findRequiredViewAsType(source, R.id.member_msg_account_tv, "field 'tvAccount'", TextView.class);
      target.tvPhoneNumber = finder.findRequiredViewAsType(source, R.id.member_msg_phone_number_tv, "field 'tvPhoneNumber'", TextView.class);
      target.rlAccount = finder.findRequiredViewAsType(source, R.id.member_msg_account_rl, "field 'rlAccount'", RelativeLayout.class);
      target.tvIntegralValue = finder.findRequiredViewAsType(source, R.id.member_msg_integral_value_tv, "field 'tvIntegralValue'", TextView.class);
      target.rlIntegral = finder.findRequiredViewAsType(source, R.id.member_msg_integral_rl, "field 'rlIntegral'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.member_msg_edit_password_rl, "field 'rlEditPassword' and method 'onClick'");
      target.rlEditPassword = finder.castView(view, R.id.member_msg_edit_password_rl, "field 'rlEditPassword'");
      rlEditPasswordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvBindResult = finder.findRequiredViewAsType(source, R.id.member_msg_bind_result_tv, "field 'tvBindResult'", TextView.class);
      view = finder.findRequiredView(source, R.id.member_bind_phone_number_rl, "field 'rlBindPhoneNumber' and method 'onClick'");
      target.rlBindPhoneNumber = finder.castView(view, R.id.member_bind_phone_number_rl, "field 'rlBindPhoneNumber'");
      rlBindPhoneNumberView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvExitLogin = finder.findRequiredViewAsType(source, R.id.exit_login, "field 'tvExitLogin'", TextView.class);
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
      // ll_exit_login has no field on the target and is kept only here for its listener, which is
      // why the description names only the method.
      view = finder.findRequiredView(source, R.id.ll_exit_login, "method 'onClick'");
      llExitLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind fails loudly instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields stops the activity from holding its views after unbinding.
      target.ivPortrait = null;
      target.rlPortrait = null;
      target.tvAccount = null;
      target.tvPhoneNumber = null;
      target.rlAccount = null;
      target.tvIntegralValue = null;
      target.rlIntegral = null;
      target.rlEditPassword = null;
      target.tvBindResult = null;
      target.rlBindPhoneNumber = null;
      target.tvExitLogin = null;
      target.mHeadbar = null;

      // Listeners are removed before the views are dropped, so the views no longer hold anonymous
      // listeners that refer to the target.
      rlPortraitView.setOnClickListener(null);
      rlPortraitView = null;
      rlEditPasswordView.setOnClickListener(null);
      rlEditPasswordView = null;
      rlBindPhoneNumberView.setOnClickListener(null);
      rlBindPhoneNumberView = null;
      llExitLoginView.setOnClickListener(null);
      llExitLoginView = null;

      // Cleared last, after every use of target, so the check above catches any repeat call.
      this.target = null;
    }
  }
}
