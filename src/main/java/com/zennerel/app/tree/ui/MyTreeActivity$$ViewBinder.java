/*
 * Butter Knife view binding for MyTreeActivity: bind finds the tab layout, the paged recycler view
 * and the head bar in the given source and stores them in the activity's fields, and the returned
 * Unbinder sets those fields back to null.
 */
package com.zennerel.app.tree.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.CommonTabLayout;
import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MyTreeActivity$$ViewBinder<T extends MyTreeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyTreeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when a view is absent or of the wrong type, and the quoted
      // string names the field in that error.
      target.commonTabLayout = finder.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'commonTabLayout'", CommonTabLayout.class);
      target.pullLoadMoreRecyclerView = finder.findRequiredViewAsType(source, R.id.pull_load_more_recyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target reference is cleared on the first unbind, so a second call throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonTabLayout = null;
      target.pullLoadMoreRecyclerView = null;
      target.mHeadbar = null;

      this.target = null;
    }
  }
}
