/*
 * Connects the ten view fields of a shopping cart row holder to the views found in a source by
 * resource id, and clears them again. bind only creates an InnerUnbinder, whose constructor does
 * every lookup at once. Its unbind nulls each field it set and drops its own reference, so the
 * pair works once per binding.
 */
package com.zennerel.app.main.shoppingcart;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;

public class ShopCartRvAdapter$ViewHolder$$ViewBinder<T extends ShopCartRvAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound holder only until unbind, and uses that reference as the flag that says
   * whether the bindings are still live.
   */
  protected static class InnerUnbinder<T extends ShopCartRvAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails at once if the id is absent or the view has another class, and the
      // quoted text names the field in that failure.
      target.rb = finder.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RadioButton.class);
      target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
      target.tvVarietyName = finder.findRequiredViewAsType(source, R.id.tv_variety_name, "field 'tvVarietyName'", TextView.class);
      target.tvForm = finder.findRequiredViewAsType(source, R.id.tv_form, "field 'tvForm'", TextView.class);
      target.tvPlantMode = finder.findRequiredViewAsType(source, R.id.tv_plant_mode, "field 'tvPlantMode'", TextView.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      target.ivDec = finder.findRequiredViewAsType(source, R.id.iv_dec, "field 'ivDec'", ImageView.class);
      target.tvCounter = finder.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvCounter'", TextView.class);
      target.ivAcc = finder.findRequiredViewAsType(source, R.id.iv_acc, "field 'ivAcc'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rb = null;
      target.iv = null;
      target.tvVarietyName = null;
      target.tvForm = null;
      target.tvPlantMode = null;
      target.tvAddress = null;
      target.tvPrice = null;
      target.ivDec = null;
      target.tvCounter = null;
      target.ivAcc = null;

      // Clearing the reference releases the holder and arms the check above for any later call.
      this.target = null;
    }
  }
}
