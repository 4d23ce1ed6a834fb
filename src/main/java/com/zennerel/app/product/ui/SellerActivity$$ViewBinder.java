/*
 * Binds SellerActivity's view fields to their layout views and wires click handling, then reverses
 * both on unbind. bind passes all the work to InnerUnbinder. Its constructor looks up each view by
 * id and casts it into the activity's field. For four of those views it also installs a debouncing
 * click listener that forwards to target.onClick. It keeps those four views so that unbind can
 * detach their listeners, and a binding can be unbound only once.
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

public class SellerActivity$$ViewBinder<T extends SellerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the InnerUnbinder constructor, so the returned Unbinder is the only
    // handle for undoing them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SellerActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes; unbind uses null here to detect a second
     * call.
     */
    protected T target;

    /**
     * Kept only for views that get a click listener, so unbind can remove that listener; the other
     * bound views need no extra reference.
     */
    private View etSearchTreeView;

    private View ibExtendView;

    private View tvPromptView;

    private View scrollViewView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A clickable view is looked up once and reused for both the field cast and the listener;
      // the description text names the field and method in the error raised when the id is
      // missing.
      view = finder.findRequiredView(source, R.id.et_search_tree, "field 'etSearchTree' and method 'onClick'");
      target.etSearchTree = (TextView) finder.castView(view, R.id.et_search_tree, "field 'etSearchTree'");
      etSearchTreeView = view;
      // The debouncing listener drops a rapid repeat click instead of delivering it twice to
      // onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ib_extend, "field 'ibExtend' and method 'onClick'");
      target.ibExtend = (ImageButton) finder.castView(view, R.id.ib_extend, "field 'ibExtend'");
      ibExtendView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Views without a click handler are found and cast in a single call.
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
      target.recommendRecyclerView = finder.findRequiredViewAsType(source, R.id.recommond_recyclerView, "field 'recommendRecyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView' and method 'onClick'");
      target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
      scrollViewView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.menuRecyclerView = finder.findRequiredViewAsType(source, R.id.menu_recyclerView, "field 'menuRecyclerView'", RecyclerView.class);
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
      target.userImgIc = finder.findRequiredViewAsType(source, R.id.user_img_ic, "field 'userImgIc'", CircleImageView.class);
      target.gardenName = finder.findRequiredViewAsType(source, R.id.garden_name, "field 'gardenName'", TextView.class);
      target.memberLl = finder.findRequiredViewAsType(source, R.id.member_ll, "field 'memberLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind: target is nulled as the final step below, so a repeat call
      // lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Drops every reference the activity holds to a bound view.
      target.etSearchTree = null;
      target.ibExtend = null;
      target.tvNotify = null;
      target.tvPrompt = null;
      target.recommendRecyclerView = null;
      target.scrollView = null;
      target.menuRecyclerView = null;
      target.mHeadbar = null;
      target.userImgIc = null;
      target.gardenName = null;
      target.memberLl = null;

      // Each listener captures target, so listeners are detached before the retained views are
      // dropped; otherwise the activity would stay reachable through those views.
      etSearchTreeView.setOnClickListener(null);
      etSearchTreeView = null;
      ibExtendView.setOnClickListener(null);
      ibExtendView = null;
      tvPromptView.setOnClickListener(null);
      tvPromptView = null;
      scrollViewView.setOnClickListener(null);
      scrollViewView = null;

      // Cleared last, so the guard above only sees null once every earlier step has run.
      this.target = null;
    }
  }
}
