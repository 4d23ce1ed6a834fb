/*
 * Connects OrderDetailActivity's annotated view fields and its scan-button click to the views of a
 * layout, and later clears them. bind creates an InnerUnbinder, whose constructor looks up each
 * view by id in the source through the Finder and assigns it to the target. unbind reverses that
 * work. The scan button is the only view given a listener, so it alone is kept in a field for
 * unbind to detach.
 */
package com.zennerel.app.order.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;

public class OrderDetailActivity$$ViewBinder<T extends com.zennerel.app.order.ui.OrderDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder holds the target, so it must be kept in order to clear the bindings
    // later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zennerel.app.order.ui.OrderDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the scan button so that unbind can remove its click listener after the target's fields
     * are nulled.
     */
    private View view2131624349;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails with an error naming the field from the given text if the id is
      // not in the source or the view has a different type.
      target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
      target.tvUnitPrice = finder.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
      target.tvTransactionPrice = finder.findRequiredViewAsType(source, R.id.tv_transaction_price, "field 'tvTransactionPrice'", TextView.class);
      target.tvTransactionQuantity = finder.findRequiredViewAsType(source, R.id.tv_transaction_quantity, "field 'tvTransactionQuantity'", TextView.class);
      target.tvPlantMode = finder.findRequiredViewAsType(source, R.id.tv_plant_mode, "field 'tvPlantMode'", TextView.class);
      // The button is looked up once, cast for the field and reused for the listener, so the field
      // and the listener refer to the same view.
      View view = finder.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onClick'");
      target.btnScan = (Button) finder.castView(view, R.id.btn_scan, "field 'btnScan'");
      view2131624349 = view;
      // Clicks pass through Butter Knife's debouncing listener before they reach the activity's
      // onClick, which then switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvGardenName = finder.findRequiredViewAsType(source, R.id.tv_garden_name, "field 'tvGardenName'", TextView.class);
      target.lvSpecs = finder.findRequiredViewAsType(source, R.id.lv_spec, "field 'lvSpecs'", ListView.class);
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so each unbinder can be unbound only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvStatus = null;
      target.recyclerview = null;
      target.tvUnitPrice = null;
      target.tvTransactionPrice = null;
      target.tvTransactionQuantity = null;
      target.tvPlantMode = null;
      target.btnScan = null;
      target.tvGardenName = null;
      target.lvSpecs = null;
      target.mHeadbar = null;

      // Removing the listener drops the anonymous listener's reference to the target.
      view2131624349.setOnClickListener(null);
      view2131624349 = null;

      this.target = null;
    }
  }
}
