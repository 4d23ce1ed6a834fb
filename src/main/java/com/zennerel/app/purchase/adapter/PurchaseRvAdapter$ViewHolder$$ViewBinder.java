/*
 * Binds the eight view fields of a PurchaseRvAdapter.ViewHolder to the views of a purchase row,
 * and later clears them. bind runs every lookup inside the InnerUnbinder constructor, so the
 * fields are ready when it returns. unbind nulls them and can run only once.
 */
package com.zennerel.app.purchase.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;

public class PurchaseRvAdapter$ViewHolder$$ViewBinder<T extends PurchaseRvAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * The stored target also serves as a flag: null means unbind has already run.
   */
  protected static class InnerUnbinder<T extends PurchaseRvAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Required lookups fail on a missing or wrongly typed view and name the field in the error.
      // tvTitle is read from tv_garden_name, and the odd-number field from tv_odd_number_vlaue.
      target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_garden_name, "field 'tvTitle'", TextView.class);
      target.tvOddNumberVlaue = finder.findRequiredViewAsType(source, R.id.tv_odd_number_vlaue, "field 'tvOddNumberVlaue'", TextView.class);
      target.tvSupplyValue = finder.findRequiredViewAsType(source, R.id.tv_supply_value, "field 'tvSupplyValue'", TextView.class);
      target.tvValidTimeValue = finder.findRequiredViewAsType(source, R.id.tv_valid_time_value, "field 'tvValidTimeValue'", TextView.class);
      target.tvStatusValue = finder.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tvStatusValue'", TextView.class);
      target.tvOfferNumber = finder.findRequiredViewAsType(source, R.id.tv_offer_number, "field 'tvOfferNumber'", TextView.class);
      target.tvQuoteCommit = finder.findRequiredViewAsType(source, R.id.tv_quote_commit, "field 'tvQuoteCommit'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Refuses a second unbind, since the first one set the target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv = null;
      target.tvTitle = null;
      target.tvOddNumberVlaue = null;
      target.tvSupplyValue = null;
      target.tvValidTimeValue = null;
      target.tvStatusValue = null;
      target.tvOfferNumber = null;
      target.tvQuoteCommit = null;

      // After this, any further unbind throws IllegalStateException.
      this.target = null;
    }
  }
}
