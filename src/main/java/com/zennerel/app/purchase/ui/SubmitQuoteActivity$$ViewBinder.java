/*
 * Butter Knife binder that fills SubmitQuoteActivity's tab layout, list and head bar fields from
 * views found in source, and returns an Unbinder that nulls them again. Each lookup is required,
 * so a layout missing any of these ids fails at bind time instead of leaving a null field.
 */
package com.zennerel.app.purchase.ui;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.CommonTabLayout;
import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;

public class SubmitQuoteActivity$$ViewBinder<T extends SubmitQuoteActivity> implements ViewBinder<T>{

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target,finder,source);
    }

    protected static class InnerUnbinder<T extends SubmitQuoteActivity> implements Unbinder {
        protected T target;
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target=target;
            target.commonTabLayout= finder.findRequiredViewAsType(source,
                    R.id.common_tab_layout, "field 'commonTabLayout'", CommonTabLayout.class);
            target.recycleView= finder.findRequiredViewAsType(source,
                    R.id.recycleview, "field 'recycleView'", RecyclerView.class);
           target.mHeadbar=finder.findRequiredViewAsType(source,
                   R.id.headbar, "field 'mHeadbar'", HeadBar.class);
        }

        @Override
        public void unbind() {
            // A second unbind call finds target already null and throws rather than doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.commonTabLayout=null;
            target.recycleView=null;
            target.mHeadbar=null;
            target = null;
        }
    }
}
