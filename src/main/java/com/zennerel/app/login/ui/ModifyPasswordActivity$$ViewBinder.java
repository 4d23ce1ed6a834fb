/*
 * Binds the views of ModifyPasswordActivity's layout into its fields and sends taps on the commit
 * button to the activity's onClick. unbind reverses both steps.
 */
package com.zennerel.app.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;

@SuppressWarnings("unchecked")
public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Each call makes a new unbinder that does every lookup in its constructor. The returned
    // object is the only handle for clearing those bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ModifyPasswordActivity> implements Unbinder {
    protected T target;

    private View view2131624330;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws at bind time if the id is absent or the view has the wrong
      // type. The quoted text names the field in that error message.
      target.etOrgPassword = finder.findRequiredViewAsType(source, R.id.et_org_password, "field 'etOrgPassword'", EditText.class);
      target.etNewPassword = finder.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
      target.etNewPasswordAgain = finder.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'etNewPasswordAgain'", EditText.class);
      // The button is looked up once as a plain View. The same instance is then cast into the
      // field and kept in view2131624330, so unbind can remove its listener.
      View view = finder.findRequiredView(source, R.id.btn_modify_commit, "field 'btnModifyCommit' and method 'onClick'");
      target.btnModifyCommit = (Button) finder.castView(view, R.id.btn_modify_commit, "field 'btnModifyCommit'");
      view2131624330 = view;
      // DebouncingOnClickListener drops rapid repeat taps before forwarding a tap to the
      // activity's onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.etOrgPassword = null;
      target.etNewPassword = null;
      target.etNewPasswordAgain = null;
      target.btnModifyCommit = null;
      target.mHeadbar = null;

      // Removing the listener drops its reference to the activity, which it holds through target.
      view2131624330.setOnClickListener(null);
      view2131624330 = null;

      this.target = null;
    }
  }
}
