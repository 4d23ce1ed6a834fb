/*
 * Binds the nine view fields of a PurchaseCenterRvAdapter.ViewHolder to the views of a purchase
 * center row, and later clears them. bind creates an InnerUnbinder whose constructor runs every
 * lookup at once, so the holder's fields are filled when bind returns. unbind reverses this and
 * can run only once.
 */
package com.zennerel.app.purchase.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;

public class PurchaseCenterRvAdapter$ViewHolder$$ViewBinder<T extends PurchaseCenterRvAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound holder so unbind knows which fields to clear. A null target means unbind has
   * already run.
   */
  protected static class InnerUnbinder<T extends PurchaseCenterRvAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a view that is missing from source or has another type fails
      // here, and the quoted field name appears in the error. Note that tvTitle is read from
      // tv_garden_name.
      target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_garden_name, "field 'tvTitle'", TextView.class);
      target.tvTreeVarietyValue = finder.findRequiredViewAsType(source, R.id.tv_tree_variety_value, "field 'tvTreeVarietyValue'", TextView.class);
      target.tvTreeFormValue = finder.findRequiredViewAsType(source, R.id.tv_tree_form_value, "field 'tvTreeFormValue'", TextView.class);
      target.tvQuantityValue = finder.findRequiredViewAsType(source, R.id.tv_quantity_value, "field 'tvQuantityValue'", TextView.class);
      target.tvValidTime = finder.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
      target.tvQuoteCommit = finder.findRequiredViewAsType(source, R.id.tv_quote_commit, "field 'tvQuoteCommit'", TextView.class);
      target.tvAlreadyQuoteQuantity = finder.findRequiredViewAsType(source, R.id.tv_already_quote_quantity, "field 'tvAlreadyQuoteQuantity'", TextView.class);
      target.llSpec = finder.findRequiredViewAsType(source, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against a second unbind, because the target was set to null at the end of the first
      // one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv = null;
      target.tvTitle = null;
      target.tvTreeVarietyValue = null;
      target.tvTreeFormValue = null;
      target.tvQuantityValue = null;
      target.tvValidTime = null;
      target.tvQuoteCommit = null;
      target.tvAlreadyQuoteQuantity = null;
      target.llSpec = null;

      // Clearing the target makes any later unbind throw instead of nulling fields again.
      this.target = null;
    }
  }
}
