/*
 * Binds the view fields of an order-list row holder by looking up each id in the source and
 * checking its view class, and clears them again on unbind. bind only creates an InnerUnbinder,
 * whose constructor does every lookup at once. The returned Unbinder keeps the holder until unbind
 * nulls each bound field and then drops the holder, so each binding can be cleared only once.
 */
package com.zennerel.app.order.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;

public class MyOrderRvAdapter$ViewHolder$$ViewBinder<T extends MyOrderRvAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound holder between bind and unbind; a null target means the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends MyOrderRvAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a view of another class makes the finder fail
      // here, and the quoted text tells it which field was being bound. The lookups do not depend
      // on each other, so their order does not matter.
      target.tvVariety = finder.findRequiredViewAsType(source, R.id.tv_variety_name, "field 'tvVariety'", TextView.class);
      target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
      target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
      target.tvQRCode = finder.findRequiredViewAsType(source, R.id.tv_two_bar_code_vlaue, "field 'tvQRCode'", TextView.class);
      target.tvTreeFormValue = finder.findRequiredViewAsType(source, R.id.tv_tree_form_value, "field 'tvTreeFormValue'", TextView.class);
      target.tvPlantModeValue = finder.findRequiredViewAsType(source, R.id.tv_plant_mode_value, "field 'tvPlantModeValue'", TextView.class);
      // btnSureCommit is bound as a TextView, so the view under that id may be a TextView or any
      // subclass of it.
      target.btnSureCommit = finder.findRequiredViewAsType(source, R.id.btn_sure_commit, "field 'btnSureCommit'", TextView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      target.tvOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
      target.tvQuantity = finder.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
      target.tvGoodsQuantity = finder.findRequiredViewAsType(source, R.id.tv_goods_quantity, "field 'tvGoodsQuantity'", TextView.class);
      target.tvGardenName = finder.findRequiredViewAsType(source, R.id.tv_garden_name, "field 'tvGardenName'", TextView.class);
      target.llSpec = finder.findRequiredViewAsType(source, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time fails here rather than passing without effect.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvVariety = null;
      target.tvStatus = null;
      target.iv = null;
      target.tvQRCode = null;
      target.tvTreeFormValue = null;
      target.tvPlantModeValue = null;
      target.btnSureCommit = null;
      target.tvPrice = null;
      target.tvOrderPrice = null;
      target.tvQuantity = null;
      target.tvGoodsQuantity = null;
      target.tvGardenName = null;
      target.llSpec = null;

      // Clearing the target last releases the holder and makes any further unbind hit the check
      // above.
      this.target = null;
    }
  }
}
