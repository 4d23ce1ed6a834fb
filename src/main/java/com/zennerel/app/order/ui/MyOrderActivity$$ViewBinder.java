/*
 * Binds the order list screen's tab layout, count label, list and head bar to the activity's
 * fields, and sets them back to null on unbind. This follows the same pattern as the delivery
 * detail binder.
 */
package com.zennerel.app.order.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.CommonTabLayout;
import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;

public class MyOrderActivity$$ViewBinder<T extends com.zennerel.app.order.ui.MyOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zennerel.app.order.ui.MyOrderActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws an exception naming the field if the id is missing from the source or
      // the view is of another type.
      target.commonTabLayout = finder.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'commonTabLayout'", CommonTabLayout.class);
      target.tvOrderQuantity = finder.findRequiredViewAsType(source, R.id.tv_order_quantity, "field 'tvOrderQuantity'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws instead of being ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonTabLayout = null;
      target.tvOrderQuantity = null;
      target.recyclerView = null;
      target.mHeadbar = null;

      // Dropping the target releases the activity and marks the bindings as cleared.
      this.target = null;
    }
  }
}
