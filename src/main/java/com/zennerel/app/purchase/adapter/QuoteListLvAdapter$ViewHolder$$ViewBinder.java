/*
 * Binds the ten view fields of a QuoteListLvAdapter.ViewHolder to the views of a quote list row,
 * and later clears them. bind runs every lookup in the InnerUnbinder constructor. unbind nulls the
 * same fields and can be called only once.
 */
package com.zennerel.app.purchase.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;

public class QuoteListLvAdapter$ViewHolder$$ViewBinder<T extends QuoteListLvAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target until unbind and is null afterwards, which is what the guard in unbind
   * checks.
   */
  protected static class InnerUnbinder<T extends QuoteListLvAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_garden_name, "field 'tvTitle'", TextView.class);
      // The QR code field is read from tv_two_bar_code_vlaue and the title from tv_garden_name.
      // Each lookup fails with the quoted field name if the view is missing or is not the
      // requested type.
      target.tvQRCode = finder.findRequiredViewAsType(source, R.id.tv_two_bar_code_vlaue, "field 'tvQRCode'", TextView.class);
      target.tvTreeFormValue = finder.findRequiredViewAsType(source, R.id.tv_tree_form_value, "field 'tvTreeFormValue'", TextView.class);
      target.tvPlantModeValue = finder.findRequiredViewAsType(source, R.id.tv_plant_mode_value, "field 'tvPlantModeValue'", TextView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      target.tvQuantity = finder.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
      // tv1 to tv3 are the three fixed spec slots that the list adapter fills.
      target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
      target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
      target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call fails here, because the first one cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv = null;
      target.tvTitle = null;
      target.tvQRCode = null;
      target.tvTreeFormValue = null;
      target.tvPlantModeValue = null;
      target.tvPrice = null;
      target.tvQuantity = null;
      target.tv1 = null;
      target.tv2 = null;
      target.tv3 = null;

      // Clearing the target makes any later unbind throw.
      this.target = null;
    }
  }
}
