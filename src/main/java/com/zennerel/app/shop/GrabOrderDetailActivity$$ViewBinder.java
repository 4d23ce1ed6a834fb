/*
 * Butter Knife binder for GrabOrderDetailActivity. It assigns each required view to its field,
 * casts the commit button from a plain view lookup, and routes that button's clicks to the
 * activity's onClick through a debouncing listener. unbind nulls every field, removes that
 * listener and clears target, so it may run only once.
 */
package com.zennerel.app.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;

public class GrabOrderDetailActivity$$ViewBinder<T extends GrabOrderDetailActivity> implements ViewBinder<T> {


    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends GrabOrderDetailActivity> implements Unbinder {
        protected T target;
        /**
         * Kept so unbind can detach the click listener after target.btnCommit has been nulled.
         */
        private View btnCommitView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            target.tvTitle = finder.findRequiredViewAsType(source,
                    R.id.tv_garden_name, "field 'tvTitle'", TextView.class);
            target.tvSourceValue = finder.findRequiredViewAsType(source, R.id.tv_source_value,
                    "field 'tvSourceValue'", TextView.class);
            target.tvTimeEndValue = finder.findRequiredViewAsType(source,
                    R.id.tv_time_end_value, "field 'tvTimeEndValue'", TextView.class);
            // The button is looked up untyped first because the same view serves both the field
            // and the click binding; castView then checks that it is a Button.
            View view = finder.findRequiredView(source, R.id.btn_commit,
                    "field 'btnCommit' and method 'onClick'");
            target.btnCommit = (Button) finder.castView(view, R.id.btn_commit,
                    "field 'btnCommit'");
            btnCommitView = view;
            // Butter Knife's debouncing listener drops further clicks until it re-enables itself
            // on the next main-thread pass, so a quick double tap calls onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.tvSource = finder.findRequiredViewAsType(source,
                    R.id.tv_source, "field 'tvSource'", TextView.class);
            target.tvTimeEnd = finder.findRequiredViewAsType(source,
                    R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
            target.mHeadbar = finder.findRequiredViewAsType(source,
                    R.id.headbar, "field 'mHeadbar'", HeadBar.class);
            target.webview = finder.findRequiredViewAsType(source, R.id.webView,
                    "field 'webview'", WebView.class);

        }

        @Override
        public void unbind() {
            // Reads the field into a local, so the null check and the clearing steps work on one
            // snapshot.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvTitle = null;
            target.tvSourceValue = null;
            target.tvTimeEndValue = null;
            target.btnCommit = null;
            target.tvSource = null;
            target.tvTimeEnd = null;
            target.mHeadbar = null;
            target.webview = null;

            // Removing the listener releases the anonymous class that holds target, so the
            // activity is no longer reachable from the view.
            btnCommitView.setOnClickListener(null);
            btnCommitView = null;


            this.target = null;
        }
    }
}
