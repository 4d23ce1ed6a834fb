/*
 * Connects a BuyerActivity's view fields to the views found in a layout source through a Finder,
 * and routes clicks on five of those views to the activity's single onClick method. bind creates
 * an InnerUnbinder, whose constructor does every lookup, cast and listener setup in one pass. The
 * unbinder keeps the target and each clickable view so that unbind can later null the fields and
 * detach each listener it attached. unbind may run only once per binding.
 */
package com.zennerel.app.product.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.CircleImageView;
import com.zennerel.app.widgets.HeadBar;

/**
 * Each bind call yields its own unbinder, and that returned Unbinder is the only handle for
 * releasing the binding.
 */
public class BuyerActivity$$ViewBinder<T extends BuyerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BuyerActivity> implements Unbinder {
    protected T target;

    /**
     * Clickable views are held apart from the target's fields so unbind can remove their listeners
     * after nulling the fields; btnCommitView has no matching target field at all.
     */
    private View ibExtendView;

    private View tvPromptView;

    private View recommendView;

    private View scrollViewView;

    private View btnCommitView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup throws if the id is absent from source, and the quoted text names the
      // field or method in that error. A view whose type differs from the field also fails here,
      // so layout and field types must agree.
      target.menuRecyclerView = finder.findRequiredViewAsType(source, R.id.menu_recyclerView, "field 'menuRecyclerView'", RecyclerView.class);
      target.etSearchTree = finder.findRequiredViewAsType(source, R.id.et_search_tree, "field 'etSearchTree'", TextView.class);
      view = finder.findRequiredView(source, R.id.ib_extend, "field 'ibExtend' and method 'onClick'");
      target.ibExtend = (ImageButton) finder.castView(view, R.id.ib_extend, "field 'ibExtend'");
      ibExtendView = view;
      // Every listener forwards to the same target.onClick, which must tell views apart by their
      // id; the debouncing base class drops clicks that arrive in rapid succession.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvNotify = finder.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
      view = finder.findRequiredView(source, R.id.prompt_tv, "field 'tvPrompt' and method 'onClick'");
      target.tvPrompt = (TextView) finder.castView(view, R.id.prompt_tv, "field 'tvPrompt'");
      tvPromptView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.recommond_recyclerView, "field 'recommendRecyclerView' and method 'onClick'");
      target.recommendRecyclerView = (RecyclerView) finder.castView(view, R.id.recommond_recyclerView, "field 'recommendRecyclerView'");
      recommendView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView' and method 'onClick'");
      target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
      scrollViewView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
      target.userImgIc = finder.findRequiredViewAsType(source, R.id.user_img_ic, "field 'userImgIc'", CircleImageView.class);
      target.gardenName = finder.findRequiredViewAsType(source, R.id.garden_name, "field 'gardenName'", TextView.class);
      target.memberLl = finder.findRequiredViewAsType(source, R.id.member_ll, "field 'memberLl'", LinearLayout.class);
      // btn_commit is looked up only to receive the click listener, since the activity keeps no
      // field for it.
      view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
      btnCommitView = view;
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
      // A null target marks a binding already released, so a second unbind throws instead of
      // touching the views below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.menuRecyclerView = null;
      target.etSearchTree = null;
      target.ibExtend = null;
      target.tvNotify = null;
      target.tvPrompt = null;
      target.recommendRecyclerView = null;
      target.scrollView = null;
      target.mHeadbar = null;
      target.userImgIc = null;
      target.gardenName = null;
      target.memberLl = null;

      // Listeners are removed before the view references are dropped, so the views stop holding
      // the anonymous listeners, which keep a reference to the activity.
      ibExtendView.setOnClickListener(null);
      ibExtendView = null;
      tvPromptView.setOnClickListener(null);
      tvPromptView = null;
      recommendView.setOnClickListener(null);
      recommendView = null;
      scrollViewView.setOnClickListener(null);
      scrollViewView = null;
      btnCommitView.setOnClickListener(null);
      btnCommitView = null;

      this.target = null;
    }
  }
}
