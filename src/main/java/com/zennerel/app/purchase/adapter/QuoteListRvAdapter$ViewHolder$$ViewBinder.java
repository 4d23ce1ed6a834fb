/*
 * Looks up the ten views of one quote-list row by id and stores them in the matching
 * QuoteListRvAdapter.ViewHolder fields, then clears them again on unbind. bind hands all the work
 * to InnerUnbinder, whose constructor does every lookup, so the fields are filled before bind
 * returns. The returned Unbinder keeps a reference to the holder until unbind, which can succeed
 * only once.
 */
package com.zennerel.app.purchase.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.ExtendListView;

public class QuoteListRvAdapter$ViewHolder$$ViewBinder<T extends com.zennerel.app.purchase.adapter.QuoteListRvAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The lookups happen inside the InnerUnbinder constructor, so constructing it is the binding
    // step and the returned object is only needed later to undo it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zennerel.app.purchase.adapter.QuoteListRvAdapter.ViewHolder> implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null and uses that as the
     * already-cleared marker.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup must find a view of the given type under the id; the quoted string
      // names the field in the failure message, so the layout must contain all ten ids.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_garden_name, "field 'tvTitle'", TextView.class);
      target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
      target.itemHeadRl = finder.findRequiredViewAsType(source, R.id.item_head_rl, "field 'itemHeadRl'", RelativeLayout.class);
      target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ExtendListView.class);
      target.btnSure = finder.findRequiredViewAsType(source, R.id.btn_sure_commit, "field 'btnSure'", TextView.class);
      target.tvAccountValue = finder.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvAccountValue'", TextView.class);
      target.tvAccountMark = finder.findRequiredViewAsType(source, R.id.tv_account_mark, "field 'tvAccountMark'", TextView.class);
      target.tvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
      target.tvQuantity = finder.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
      target.buttonRl = finder.findRequiredViewAsType(source, R.id.button_rl, "field 'buttonRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.tvStatus = null;
      target.itemHeadRl = null;
      target.listview = null;
      target.btnSure = null;
      target.tvAccountValue = null;
      target.tvAccountMark = null;
      target.tvAccount = null;
      target.tvQuantity = null;
      target.buttonRl = null;

      // Dropping the holder last lets the next unbind call see the cleared state.
      this.target = null;
    }
  }
}
