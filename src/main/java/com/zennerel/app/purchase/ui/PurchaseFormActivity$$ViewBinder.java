/*
 * Binds PurchaseFormActivity's annotated view fields to views found in a layout source, and later
 * undoes that binding, through ButterKnife's Finder and Unbinder contracts. bind creates an
 * InnerUnbinder whose constructor does every lookup at once, so all fields are set before bind
 * returns. The commit and add-tree buttons get click listeners that forward to the activity's
 * onClick, and the unbinder keeps both button views so it can remove those listeners again.
 */
package com.zennerel.app.purchase.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.CommonTabLayout;
import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;

public class PurchaseFormActivity$$ViewBinder<T extends PurchaseFormActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PurchaseFormActivity> implements Unbinder {
    protected T target;

    private View view2131624257;

    private View view2131624400;

    /**
     * Every lookup is a findRequired call, so a missing id fails here instead of leaving a null
     * field; the quoted text only names the field in that failure message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvPublishValue = finder.findRequiredViewAsType(source, R.id.tv_publish_value, "field 'tvPublishValue'", TextView.class);
      target.commonTabLayout = finder.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'commonTabLayout'", CommonTabLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
      // The button is fetched once as a plain View because it is used three ways: cast into the
      // field, kept for unbind, and given the click listener.
      view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
      target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
      view2131624257 = view;
      // The debouncing listener ignores a rapid repeat click, so a double tap runs onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvQuoteQuantity = finder.findRequiredViewAsType(source, R.id.tv_quote_quantity, "field 'tvQuoteQuantity'", TextView.class);
      target.tvVariety = finder.findRequiredViewAsType(source, R.id.tv_variety_name, "field 'tvVariety'", TextView.class);
      target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
      target.tvNumberOfPerson = finder.findRequiredViewAsType(source, R.id.tv_number_of_person, "field 'tvNumberOfPerson'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_add_tree, "field 'btnAddTree' and method 'onClick'");
      target.btnAddTree = finder.castView(view, R.id.btn_add_tree, "field 'btnAddTree'");
      view2131624400 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvPublishValue = null;
      target.commonTabLayout = null;
      target.recyclerView = null;
      target.mHeadbar = null;
      target.btnCommit = null;
      target.tvQuoteQuantity = null;
      target.tvVariety = null;
      target.iv = null;
      target.tvNumberOfPerson = null;
      target.btnAddTree = null;

      // Listeners are removed before the saved views are dropped, so the buttons no longer hold a
      // path back to the activity.
      view2131624257.setOnClickListener(null);
      view2131624257 = null;
      view2131624400.setOnClickListener(null);
      view2131624400 = null;

      this.target = null;
    }
  }
}
