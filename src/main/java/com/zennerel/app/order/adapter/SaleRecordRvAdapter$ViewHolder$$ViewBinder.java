/*
 * Binds the view fields of a sales-record row holder by id and view class, and clears them on
 * unbind. bind creates an InnerUnbinder whose constructor does all the lookups; unbind then nulls
 * each field and drops the holder, so it can run only once.
 */
package com.zennerel.app.order.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;

public class SaleRecordRvAdapter$ViewHolder$$ViewBinder<T extends SaleRecordRvAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the holder between bind and unbind; a null target means the bindings are already
   * cleared.
   */
  protected static class InnerUnbinder<T extends SaleRecordRvAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
      // The tv_garden_name view is bound to tvTitle, which the adapter fills with the garden name.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_garden_name, "field 'tvTitle'", TextView.class);
      target.tvAddressValue = finder.findRequiredViewAsType(source, R.id.tv_address_value, "field 'tvAddressValue'", TextView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      // Both buttons are bound as TextView, so their layout views may be any TextView subclass.
      target.btnSureCommit = finder.findRequiredViewAsType(source, R.id.btn_sure_commit, "field 'btnSureCommit'", TextView.class);
      target.btnModifyCommit = finder.findRequiredViewAsType(source, R.id.btn_modify_commit, "field 'btnModifyCommit'", TextView.class);
      target.tvVariety = finder.findRequiredViewAsType(source, R.id.tv_variety_value, "field 'tvVariety'", TextView.class);
      target.llSpec = finder.findRequiredViewAsType(source, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind fails here rather than passing without effect.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv = null;
      target.tvTitle = null;
      target.tvAddressValue = null;
      target.tvPrice = null;
      target.btnSureCommit = null;
      target.btnModifyCommit = null;
      target.tvVariety = null;
      target.llSpec = null;

      // Dropping the target last frees the holder and arms the check above.
      this.target = null;
    }
  }
}
