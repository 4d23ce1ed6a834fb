/*
 * Connects the views of one quote row holder to its fields and clears them again. bind creates an
 * InnerUnbinder whose constructor looks up each view by its resource id in the given source and
 * stores it on the holder. unbind later sets every such field to null and drops the holder, so it
 * can run only once per bind.
 */
package com.zennerel.app.purchase.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;

public class MyQuoteOfPurchaseRvAdapter$ViewHolder$$ViewBinder<T extends MyQuoteOfPurchaseRvAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyQuoteOfPurchaseRvAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed, so an id absent from the layout, or a view of another
      // class, fails here before any row is shown.
      target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
      target.tvGardenName = finder.findRequiredViewAsType(source, R.id.tv_garden_name, "field 'tvGardenName'", TextView.class);
      target.tvVarietyName = finder.findRequiredViewAsType(source, R.id.tv_variety_name, "field 'tvVarietyName'", TextView.class);
      target.tvTreeForm = finder.findRequiredViewAsType(source, R.id.tv_tree_form, "field 'tvTreeForm'", TextView.class);
      target.tvPlantMode = finder.findRequiredViewAsType(source, R.id.tv_plant_mode, "field 'tvPlantMode'", TextView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      target.tvQuantity = finder.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv = null;
      target.tvGardenName = null;
      target.tvVarietyName = null;
      target.tvTreeForm = null;
      target.tvPlantMode = null;
      target.tvPrice = null;
      target.tvQuantity = null;

      this.target = null;
    }
  }
}
