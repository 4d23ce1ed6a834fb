/*
 * Binds the views of a ModifyPriceTreeRvAdapter row to its ViewHolder fields and later clears
 * them. bind creates an InnerUnbinder whose constructor looks up each of the eleven fields by view
 * id and type. unbind sets those same fields and its own target reference to null, so it can run
 * only once per bind.
 */
package com.zennerel.app.purchase.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;

public class ModifyPriceTreeRvAdapter$ViewHolder$$ViewBinder<T extends ModifyPriceTreeRvAdapter.ViewHolder>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ModifyPriceTreeRvAdapter.ViewHolder>
            implements Unbinder {

        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails instead of returning null when a view id is missing or
            // the view has another type; the quoted field name is used in that failure message.
            target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
            target.tvStandardName = finder.findRequiredViewAsType(source, R.id.tv_standard_name, "field 'tvStandardName'", TextView.class);
            target.qrcodeTv = finder.findRequiredViewAsType(source, R.id.qrcode_tv, "field 'qrcodeTv'", TextView.class);
            target.formTv = finder.findRequiredViewAsType(source, R.id.form_tv, "field 'formTv'", TextView.class);
            target.plantModeTv = finder.findRequiredViewAsType(source, R.id.plant_mode_tv, "field 'plantModeTv'", TextView.class);
            target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
            target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
            target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
            // The price field is bound from the price_tv id as an EditText.
            target.priceEt = finder.findRequiredViewAsType(source, R.id.price_tv, "field 'priceEt'", EditText.class);
            target.tvQuantity = finder.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
            target.addPriceTv = finder.findRequiredViewAsType(source, R.id.add_price_tv, "field 'addPriceTv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target null and throws, because the first one clears the
            // reference at its end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.iv = null;
            target.tvStandardName = null;
            target.qrcodeTv = null;
            target.formTv = null;
            target.plantModeTv = null;
            target.tv1 = null;
            target.tv2 = null;
            target.tv3 = null;
            target.priceEt = null;
            target.tvQuantity = null;
            target.addPriceTv = null;

            this.target = null;
        }
    }
}
