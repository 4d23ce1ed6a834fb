/*
 * Binds the three view fields of MsgManageActivity from a source through a Finder and clears them
 * again. bind returns an InnerUnbinder whose constructor does the lookups; that unbinder's unbind
 * nulls the fields and then its own target, so it can run only once.
 */
package com.zennerel.app.message.ui;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.CommonTabLayout;
import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;

/**
 * 消息管理
 */

public class MsgManageActivity$$ViewBinder<T extends MsgManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MsgManageActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing or the view has another type, and the
      // quoted text names the field in that error.
      target.commonTabLayout = finder.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'commonTabLayout'", CommonTabLayout.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds the target already null and throws instead of clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonTabLayout = null;
      target.recyclerview = null;
      target.mHeadbar = null;

      this.target = null;
    }
  }
}
