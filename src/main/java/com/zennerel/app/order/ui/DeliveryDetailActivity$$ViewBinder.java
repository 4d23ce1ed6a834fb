/*
 * Attaches the delivery detail screen's views to the activity's fields and detaches them again, in
 * Butter Knife's generated-binder form. bind creates an InnerUnbinder, and its constructor looks
 * up each view by id in the source and assigns it to a field. unbind later sets those same fields
 * to null, so the two lists must name the same fields.
 */
package com.zennerel.app.order.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;

public class DeliveryDetailActivity$$ViewBinder<T extends com.zennerel.app.order.ui.DeliveryDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder keeps the target until unbind is called, and every view lookup has
    // already run before bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zennerel.app.order.ui.DeliveryDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws an exception naming the field if the id is absent from the
      // source or the view has another type, so a layout missing any of these ids cannot be bound.
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_garden_name, "field 'tvName'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
      target.tvStandardName = finder.findRequiredViewAsType(source, R.id.tv_standard_name, "field 'tvStandardName'", TextView.class);
      target.tvQuantity = finder.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
      target.tvExwarehouseWay = finder.findRequiredViewAsType(source, R.id.tv_exwarehouse_way, "field 'tvExwarehouseWay'", TextView.class);
      target.tvReceiver = finder.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
      target.tvExwarehouseNumber = finder.findRequiredViewAsType(source, R.id.tv_exwarehouse_number, "field 'tvExwarehouseNumber'", TextView.class);
      target.tvPerson = finder.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
      // tvTime receives the view whose id is already_quote_quantity, which matches the @BindView
      // on the activity's field.
      target.tvTime = finder.findRequiredViewAsType(source, R.id.already_quote_quantity, "field 'tvTime'", TextView.class);
      target.tvQRCode = finder.findRequiredViewAsType(source, R.id.tv_QRCode, "field 'tvQRCode'", TextView.class);
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvName = null;
      target.recyclerView = null;
      target.tvStandardName = null;
      target.tvQuantity = null;
      target.tvExwarehouseWay = null;
      target.tvReceiver = null;
      target.tvExwarehouseNumber = null;
      target.tvPerson = null;
      target.tvPhone = null;
      target.tvTime = null;
      target.tvQRCode = null;
      target.mHeadbar = null;

      // Clearing target marks the bindings as released and drops the reference to the activity.
      this.target = null;
    }
  }
}
