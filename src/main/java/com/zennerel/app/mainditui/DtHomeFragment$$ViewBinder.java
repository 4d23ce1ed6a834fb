/*
 * Connects DtHomeFragment's fields to its views. bind builds an InnerUnbinder, and its constructor
 * looks up four required views by id, casts each to its widget type and assigns it to the
 * fragment. It then wires the rlHomedown view to the fragment's onClick through a debouncing
 * listener. unbind undoes all of this and may run only once for each bind.
 */
package com.zennerel.app.mainditui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.CirclePageIndicator;
import com.zennerel.app.widgets.LoopViewPager;
import com.zennerel.app.widgets.NestRecyclerView;

public class DtHomeFragment$$ViewBinder<T extends DtHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DtHomeFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View homedownView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The string argument names the target field, for use in the error that is raised if the id
      // is not found in source.
      target.mHeadViewPager = finder.findRequiredViewAsType(source, R.id.fg_main_head_viewpager, "field 'mHeadViewPager'", LoopViewPager.class);
      target.mHeadEt = finder.findRequiredViewAsType(source, R.id.fg_main_head_et, "field 'mHeadEt'", EditText.class);
      target.mRecycleView = finder.findRequiredViewAsType(source, R.id.fg_main_recycleview, "field 'mRecycleView'", NestRecyclerView.class);
      target.mHeadIndicator = finder.findRequiredViewAsType(source, R.id.fg_main_head_indicator, "field 'mHeadIndicator'", CirclePageIndicator.class);
      View view = finder.findRequiredView(source, R.id.rlHomedown, "method 'onClick'");
      homedownView = view;
      // Clicks pass through DebouncingOnClickListener, which drops a tap that arrives during the
      // same debounce window.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of the first unbind, so a second call fails here instead
      // of nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mHeadViewPager = null;
      target.mHeadEt = null;
      target.mRecycleView = null;
      target.mHeadIndicator = null;
      homedownView.setOnClickListener(null);
      homedownView = null;

      this.target = null;
    }
  }
}
