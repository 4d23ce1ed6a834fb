/*
 * Connects SaleRecordActivity's order-count text, pull-to-load list and head bar to the views of a
 * layout, and clears them again. bind hands back an InnerUnbinder, whose constructor does each
 * required lookup by id. No listeners are attached, so unbind only nulls the three fields and the
 * target.
 */
package com.zennerel.app.order.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class SaleRecordActivity$$ViewBinder<T extends com.zennerel.app.order.ui.SaleRecordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zennerel.app.order.ui.SaleRecordActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing id or a mismatched view type stops binding with an error naming the field.
      target.tvOrderQuantity = finder.findRequiredViewAsType(source, R.id.tv_order_quantity, "field 'tvOrderQuantity'", TextView.class);
      target.pullLoadMoreRecyclerView = finder.findRequiredViewAsType(source, R.id.pull_load_more_recyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvOrderQuantity = null;
      target.pullLoadMoreRecyclerView = null;
      target.mHeadbar = null;

      this.target = null;
    }
  }
}
