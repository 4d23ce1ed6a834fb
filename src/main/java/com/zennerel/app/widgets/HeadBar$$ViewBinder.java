/*
 * ButterKnife binder for HeadBar. bind looks up each required view by id in the source and assigns
 * it to the matching package-private field of the target. The returned unbinder clears those
 * fields again.
 */
package com.zennerel.app.widgets;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;

public class HeadBar$$ViewBinder<T extends HeadBar> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HeadBar> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
      // string names the field in that error.
      target.ivLeft = finder.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageButton.class);
      target.llLeft = finder.findRequiredViewAsType(source, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
      target.llRight = finder.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
      target.tvCount = finder.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
      target.ivRight = finder.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivLeft = null;
      target.llLeft = null;
      target.llRight = null;
      target.tvTitle = null;
      target.tvRight = null;
      target.tvCount = null;
      target.ivRight = null;

      this.target = null;
    }
  }
}
