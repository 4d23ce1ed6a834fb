/*
 * Binds and clears the view fields of ProductListRvAdapter.ViewHolder through ButterKnife's
 * ViewBinder interface. bind hands the work to InnerUnbinder. Its constructor looks up each view
 * in source by resource id, casts it to the expected type and stores it on the holder. unbind
 * later nulls the same nine fields. The ids and field names must agree with the @BindView
 * annotations in ViewHolder, so a field added there needs a lookup and a null-out here.
 */
package com.zennerel.app.product.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;

public class ProductListRvAdapter$ViewHolder$$ViewBinder<T extends ProductListRvAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProductListRvAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the view is absent or of another type; the quoted field
      // name identifies the field in that error.
      target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
      target.gardenNameTv = finder.findRequiredViewAsType(source, R.id.garden_name_tv, "field 'gardenNameTv'", TextView.class);
      target.qrcodeTv = finder.findRequiredViewAsType(source, R.id.qrcode_tv, "field 'qrcodeTv'", TextView.class);
      target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
      target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
      target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
      target.priceTv = finder.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
      target.formTv = finder.findRequiredViewAsType(source, R.id.form_tv, "field 'formTv'", TextView.class);
      target.plantTv = finder.findRequiredViewAsType(source, R.id.plant_tv, "field 'plantTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv = null;
      target.gardenNameTv = null;
      target.qrcodeTv = null;
      target.tv1 = null;
      target.tv2 = null;
      target.tv3 = null;
      target.priceTv = null;
      target.formTv = null;
      target.plantTv = null;

      // Dropping the holder reference marks this unbinder as spent for the check above.
      this.target = null;
    }
  }
}
