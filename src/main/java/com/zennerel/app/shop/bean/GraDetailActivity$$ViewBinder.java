/*
 * Wires the five annotated view fields of GraDetailActivity to views in its layout and later
 * detaches them. bind passes the Finder and source to a new InnerUnbinder. Its constructor
 * resolves each id with findRequiredViewAsType, which fails if a view is missing or has the wrong
 * type. unbind nulls those fields and the stored target, so the activity's view fields are empty
 * afterwards.
 */
package com.zennerel.app.shop.bean;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;

public class GraDetailActivity$$ViewBinder<T extends GraDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GraDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tvName, "field 'mTvTitle'", TextView.class);
      target.mTvSource = finder.findRequiredViewAsType(source, R.id.tvSource, "field 'mTvSource'", TextView.class);
      target.mTvDate = finder.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
      target.mWebView = finder.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mHeadbar = null;
      target.mTvTitle = null;
      target.mTvSource = null;
      target.mTvDate = null;
      target.mWebView = null;

      this.target = null;
    }
  }
}
