/*
 * Binds MyPurchaseActivity's tab layout, list and head bar to the views with matching ids in
 * source; unbind() nulls the same three fields and drops the target.
 */
package com.zennerel.app.purchase.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.CommonTabLayout;
import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MyPurchaseActivity$$ViewBinder<T extends MyPurchaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyPurchaseActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each id must be in the layout as the stated type, and the field description is what the
      // finder reports when it is not.
      target.commonTabLayout = finder.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'commonTabLayout'", CommonTabLayout.class);
      target.pullLoadMoreRecyclerView = finder.findRequiredViewAsType(source, R.id.pull_load_more_recyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Target is null only after an earlier unbind(), so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonTabLayout = null;
      target.pullLoadMoreRecyclerView = null;
      target.mHeadbar = null;

      this.target = null;
    }
  }
}
