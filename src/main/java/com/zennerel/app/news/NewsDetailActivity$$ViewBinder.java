/*
 * Wires the news detail screen's views to the activity's fields by resource id, and clears them
 * again later. bind creates an InnerUnbinder, whose constructor does all the lookups at once and
 * keeps the activity so that unbind can null the same fields. Because the fields are assigned
 * directly, they must stay non-private and in this package.
 */
package com.zennerel.app.news;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;

public class NewsDetailActivity$$ViewBinder<T extends NewsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind runs; a null target marks the bindings as already
   * released.
   */
  protected static class InnerUnbinder<T extends NewsDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is missing from the layout or the view has another type. The
      // quoted text names the field in that error.
      target.tvNewTitle = finder.findRequiredViewAsType(source, R.id.tv_new_title, "field 'tvNewTitle'", TextView.class);
      target.tvSource = finder.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
      target.tvPublishTime = finder.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
      target.tvReadQuantity = finder.findRequiredViewAsType(source, R.id.tv_read_quantity, "field 'tvReadQuantity'", TextView.class);
      target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
      target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind throws here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvNewTitle = null;
      target.tvSource = null;
      target.tvPublishTime = null;
      target.tvReadQuantity = null;
      target.iv = null;
      target.tvContent = null;
      target.scrollView = null;
      target.mHeadbar = null;

      // Dropping the reference lets the activity be collected and arms the double-unbind check
      // above.
      this.target = null;
    }
  }
}
