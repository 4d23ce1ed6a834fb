/*
 * Connects the nine views of a MyQuoteRvAdapter row holder to its fields and clears them again.
 * The InnerUnbinder constructor finds each view by id in the source and assigns it. unbind nulls
 * the same fields and then its own target reference, so a holder can be unbound only once per
 * bind.
 */
package com.zennerel.app.purchase.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.ExtendListView;

public class MyQuoteRvAdapter$ViewHolder$$ViewBinder<T extends MyQuoteRvAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyQuoteRvAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Field and id names differ in places: tvTitle reads tv_garden_name, and tvAccountValue
      // below reads tv_order_price.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_garden_name, "field 'tvTitle'", TextView.class);
      target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
      target.itemHeadRl = finder.findRequiredViewAsType(source, R.id.item_head_rl, "field 'itemHeadRl'", RelativeLayout.class);
      // The list view is looked up as ExtendListView, so the layout must declare that class at
      // this id or the typed lookup fails.
      target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ExtendListView.class);
      target.tvAccountValue = finder.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvAccountValue'", TextView.class);
      target.tvAccountMark = finder.findRequiredViewAsType(source, R.id.tv_account_mark, "field 'tvAccountMark'", TextView.class);
      target.tvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
      target.tvQuantity = finder.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
      target.buttonRl = finder.findRequiredViewAsType(source, R.id.button_rl, "field 'buttonRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind after the bindings were cleared throws rather than silently returning.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.tvStatus = null;
      target.itemHeadRl = null;
      target.listview = null;
      target.tvAccountValue = null;
      target.tvAccountMark = null;
      target.tvAccount = null;
      target.tvQuantity = null;
      target.buttonRl = null;

      this.target = null;
    }
  }
}
