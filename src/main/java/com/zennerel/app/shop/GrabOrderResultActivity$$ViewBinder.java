/*
 * Connects GrabOrderResultActivity's annotated fields to the views in its layout and routes the
 * button's clicks to the activity's onClick. bind creates an unbinder that does all the lookups at
 * once. Its unbind clears every field and the click listener so the activity is not held past its
 * lifetime, and it may be called only once.
 */
package com.zennerel.app.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;

public class GrabOrderResultActivity$$ViewBinder<T extends GrabOrderResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GrabOrderResultActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View view2131624261;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivResult = finder.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
      target.tvResultTitle = finder.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tvResultTitle'", TextView.class);
      target.subTvResult = finder.findRequiredViewAsType(source, R.id.sub_tv_result, "field 'subTvResult'", TextView.class);
      // The view is fetched untyped first because it serves both the field and the click listener.
      view = finder.findRequiredView(source, R.id.btn_other, "field 'btnOther' and method 'onClick'");
      target.btnOther = finder.castView(view, R.id.btn_other, "field 'btnOther'");
      view2131624261 = view;
      // The debouncing listener drops repeated clicks delivered in the same main-thread cycle
      // before they reach the activity.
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
      // A second unbind fails because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivResult = null;
      target.tvResultTitle = null;
      target.subTvResult = null;
      target.btnOther = null;
      target.mHeadbar = null;

      view2131624261.setOnClickListener(null);
      view2131624261 = null;

      this.target = null;
    }
  }
}
