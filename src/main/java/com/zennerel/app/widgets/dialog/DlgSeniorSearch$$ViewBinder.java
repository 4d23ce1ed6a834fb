/*
 * Binds the seven view fields of a DlgSeniorSearch to views found by id in a source view, and
 * clears them again on unbind. bind creates an InnerUnbinder, and its constructor does every
 * lookup at once. The returned object is the only handle that can later null the fields, and it
 * can do so once.
 */
package com.zennerel.app.widgets.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.NestRecyclerView;
import com.zennerel.app.widgets.SpinnerTextView;

public class DlgSeniorSearch$$ViewBinder<T extends DlgSeniorSearch> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DlgSeniorSearch> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each required lookup throws if the id is absent or its view is not of the given
            // class, so the dialog's layout must hold all seven ids.
            target.spProvince = finder.findRequiredViewAsType(source, R.id.spProvince, "field 'spProvince'", SpinnerTextView.class);
            target.spCity = finder.findRequiredViewAsType(source, R.id.spCity, "field 'spCity'", SpinnerTextView.class);
            target.txVariety1 = finder.findRequiredViewAsType(source, R.id.tx_variety1, "field 'txVariety1'", TextView.class);
            target.spVariety2 = finder.findRequiredViewAsType(source, R.id.sp_variety2, "field 'spVariety2'", SpinnerTextView.class);
            target.spForm = finder.findRequiredViewAsType(source, R.id.spForm, "field 'spForm'", SpinnerTextView.class);
            target.spPlant = finder.findRequiredViewAsType(source, R.id.spPlant, "field 'spPlant'", SpinnerTextView.class);
            target.rvSpec = finder.findRequiredViewAsType(source, R.id.rv_spec, "field 'rvSpec'", NestRecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws instead of silently succeeding.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.spProvince = null;
            target.spCity = null;
            target.txVariety1 = null;
            target.spVariety2 = null;
            target.spForm = null;
            target.spPlant = null;
            target.rvSpec = null;

            this.target = null;
        }
    }
}
