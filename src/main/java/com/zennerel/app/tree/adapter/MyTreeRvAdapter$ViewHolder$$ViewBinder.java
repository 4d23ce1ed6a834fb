/*
 * Generated ButterKnife binder for MyTreeRvAdapter.ViewHolder. bind creates an InnerUnbinder whose
 * constructor looks up each annotated view in source by id and assigns it to the matching holder
 * field. unbind later sets those fields to null.
 */
package com.zennerel.app.tree.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;

public class MyTreeRvAdapter$ViewHolder$$ViewBinder<T extends MyTreeRvAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MyTreeRvAdapter.ViewHolder> implements Unbinder {
        protected T target;

        /**
         * Each lookup is a required one: a missing view or a view of the wrong type fails the
         * bind. The quoted field name identifies which field failed.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_garden_name, "field 'tvTitle'", TextView.class);
            target.tvQRCode = finder.findRequiredViewAsType(source, R.id.tv_two_bar_code_vlaue, "field 'tvQRCode'", TextView.class);
            target.tvTreeFormValue = finder.findRequiredViewAsType(source, R.id.tv_tree_form_value, "field 'tvTreeFormValue'", TextView.class);
            target.tvPlantModeValue = finder.findRequiredViewAsType(source, R.id.tv_plant_mode_value, "field 'tvPlantModeValue'", TextView.class);
            target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
            target.tvSumNumber = finder.findRequiredViewAsType(source, R.id.tv_sum_number, "field 'tvSumNumber'", TextView.class);
            target.llSpec = finder.findRequiredViewAsType(source, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is dropped at the end of the first unbind, so a second unbind throws
            // here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.iv = null;
            target.tvTitle = null;
            target.tvQRCode = null;
            target.tvTreeFormValue = null;
            target.tvPlantModeValue = null;
            target.tvStatus = null;
            target.tvSumNumber = null;
            target.llSpec = null;

            // Releasing the holder lets the guard above detect a repeated unbind.
            this.target = null;
        }
    }
}
