/*
 * Looks up ProductDetailActivity's views, stores them in the activity's fields, and routes clicks
 * on nine of them to the activity's single onClick(View); unbind later undoes all of it. bind does
 * no lookups itself: it creates an InnerUnbinder, and that constructor does every lookup against
 * source through the Finder. All lookups are required, so a missing id or a view of the wrong type
 * fails while binding rather than at first use. The unbinder keeps the target and its own
 * reference to each clickable view so that unbind can detach every listener; it may run only once.
 */
package com.zennerel.app.product.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.CirclePageIndicator;
import com.zennerel.app.widgets.ExtendListView;
import com.zennerel.app.widgets.HeadBar;

/**
 * Typed on any subclass of ProductDetailActivity, so the same binder also serves subclasses that
 * inherit the annotated fields.
 */
public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The returned object is the only handle for undoing the binding; callers must keep it and
    // call unbind when the views are torn down.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds what unbind needs: the target, plus the clickable views whose listeners point back at
   * it.
   */
  protected static class InnerUnbinder<T extends ProductDetailActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, which doubles as the already-unbound marker checked at the
     * top of unbind.
     */
    protected T target;

    /**
     * These view references are kept apart from the target's fields. The tvContact and hao_miao
     * views have no field on the activity, so these two fields are the only way to reach them
     * again for listener removal.
     */
    private View tvNurseryNameView;

    private View tvMapNavigatorView;

    private View tvMsgView;

    private View ivDecView;

    private View ivAccView;

    private View btnCommitView;

    private View tvMemAuthView;

    private View tvContactView;

    private View haoMiaoView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Finds the view and casts it in one step. The quoted description only serves to name the
      // field in the exception thrown when the id is absent or the type does not match.
      target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
      target.pagerIndicator = finder.findRequiredViewAsType(source, R.id.pagerindicator, "field 'pagerIndicator'", CirclePageIndicator.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_garden_name, "field 'tvName'", TextView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      target.tvStandardName = finder.findRequiredViewAsType(source, R.id.tv_standard_name, "field 'tvStandardName'", TextView.class);
      target.tvVarietyName = finder.findRequiredViewAsType(source, R.id.tv_variety_name, "field 'tvVarietyName'", TextView.class);
      target.tvTreeForm = finder.findRequiredViewAsType(source, R.id.tv_tree_form, "field 'tvTreeForm'", TextView.class);
      target.tvPlantMode = finder.findRequiredViewAsType(source, R.id.tv_plant_mode, "field 'tvPlantMode'", TextView.class);
      target.lvSpec = finder.findRequiredViewAsType(source, R.id.lv_spec, "field 'lvSpec'", ExtendListView.class);
      target.tvIsObey = finder.findRequiredViewAsType(source, R.id.tv_is_obey, "field 'tvIsObey'", TextView.class);
      target.tvContainTas = finder.findRequiredViewAsType(source, R.id.tv_contain_tas, "field 'tvContainTas'", TextView.class);
      target.tvRepertoryQuantity = finder.findRequiredViewAsType(source, R.id.tv_repertory_quantity, "field 'tvRepertoryQuantity'", TextView.class);
      // Views that both fill a field and take a click are first found as a plain View. That same
      // instance is then cast into the field and given the listener, so both always refer to one
      // object.
      view = finder.findRequiredView(source, R.id.tv_nursery_name, "field 'tvNurseryName' and method 'onClick'");
      target.tvNurseryName = finder.castView(view, R.id.tv_nursery_name, "field 'tvNurseryName'");
      tvNurseryNameView = view;
      // Butter Knife's debouncing listener ignores further clicks until the current one has been
      // posted through, so a quick double tap reaches onClick once. Every handler here forwards to
      // the same onClick, which tells the views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvBusinessVariety = finder.findRequiredViewAsType(source, R.id.tv_business_variety, "field 'tvBusinessVariety'", TextView.class);
      target.tvPlantArea = finder.findRequiredViewAsType(source, R.id.tv_plant_area, "field 'tvPlantArea'", TextView.class);
      target.tvNurseryAddress = finder.findRequiredViewAsType(source, R.id.tv_nursery_address, "field 'tvNurseryAddress'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_map_navigator, "field 'tvMapNavigator' and method 'onClick'");
      target.tvMapNavigator = finder.castView(view, R.id.tv_map_navigator, "field 'tvMapNavigator'");
      tvMapNavigatorView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvManagerInfo = finder.findRequiredViewAsType(source, R.id.tv_manager_info, "field 'tvManagerInfo'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onClick'");
      target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
      tvMsgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_dec, "field 'ivDec' and method 'onClick'");
      target.ivDec = finder.castView(view, R.id.iv_dec, "field 'ivDec'");
      ivDecView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_acc, "field 'ivAcc' and method 'onClick'");
      target.ivAcc = finder.castView(view, R.id.iv_acc, "field 'ivAcc'");
      ivAccView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
      target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
      btnCommitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.scrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
      view = finder.findRequiredView(source, R.id.tv_mem_auth, "field 'tvMemAuth' and method 'onClick'");
      target.tvMemAuth = finder.castView(view, R.id.tv_mem_auth, "field 'tvMemAuth'");
      tvMemAuthView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
      target.tvCounter = finder.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvCounter'", TextView.class);
      target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
      // This view is bound for its click only. The activity has no field for it, so only the local
      // reference below is kept.
      view = finder.findRequiredView(source, R.id.tvContact, "method 'onClick'");
      tvContactView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Same click-only binding as tvContact. The activity toggles this view's visibility itself
      // with findViewById.
      view = finder.findRequiredView(source, R.id.hao_miao, "method 'onClick'");
      haoMiaoView = view;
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
      // A second unbind throws instead of silently passing, which exposes double teardown.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing every bound field stops the activity from reaching views of a layout that has
      // been torn down. Afterwards any use of these fields in the activity would hit null.
      target.viewpager = null;
      target.pagerIndicator = null;
      target.tvName = null;
      target.tvPrice = null;
      target.tvStandardName = null;
      target.tvVarietyName = null;
      target.tvTreeForm = null;
      target.tvPlantMode = null;
      target.lvSpec = null;
      target.tvIsObey = null;
      target.tvContainTas = null;
      target.tvRepertoryQuantity = null;
      target.tvNurseryName = null;
      target.tvBusinessVariety = null;
      target.tvPlantArea = null;
      target.tvNurseryAddress = null;
      target.tvMapNavigator = null;
      target.tvManagerInfo = null;
      target.tvMsg = null;
      target.ivDec = null;
      target.ivAcc = null;
      target.btnCommit = null;
      target.scrollview = null;
      target.tvMemAuth = null;
      target.mHeadbar = null;
      target.tvCounter = null;
      target.tvRemark = null;

      // Each anonymous listener captures target, so removing it breaks the path from the view back
      // to the activity. The field is then dropped as well.
      tvNurseryNameView.setOnClickListener(null);
      tvNurseryNameView = null;
      tvMapNavigatorView.setOnClickListener(null);
      tvMapNavigatorView = null;
      tvMsgView.setOnClickListener(null);
      tvMsgView = null;
      ivDecView.setOnClickListener(null);
      ivDecView = null;
      ivAccView.setOnClickListener(null);
      ivAccView = null;
      btnCommitView.setOnClickListener(null);
      btnCommitView = null;
      tvMemAuthView.setOnClickListener(null);
      tvMemAuthView = null;
      tvContactView.setOnClickListener(null);
      tvContactView = null;
      haoMiaoView.setOnClickListener(null);
      haoMiaoView = null;

      // From here on this unbinder is spent; calling unbind again reaches the exception above.
      this.target = null;
    }
  }
}
