/*
 * Connects a ShopChannelFragment's annotated fields to views in its inflated layout, and sends
 * clicks on four of those views to the fragment's onClick. bind hands all the work to an
 * InnerUnbinder, whose constructor does every lookup and listener setup at once. The InnerUnbinder
 * keeps the target and the four clickable views. unbind later uses them to null each field, remove
 * each listener and drop its own references. unbind may succeed only once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.zennerel.app.main.shopchannel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.CirclePageIndicator;
import com.zennerel.app.widgets.LoopViewPager;
import com.sunfusheng.marqueeview.MarqueeView;

public class ShopChannelFragment$$ViewBinder<T extends com.zennerel.app.main.shopchannel.ShopChannelFragment>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All binding happens in the InnerUnbinder constructor, so a required id missing from the
    // layout fails right here rather than on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zennerel.app.main.shopchannel.ShopChannelFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the sign that the bindings
     * were already cleared.
     */
    protected T target;

    /**
     * Each clickable view is kept in its own field so unbind can remove its listener after the
     * target's fields are nulled; grabRuleView has no matching field on the target at all.
     */
    private View streamWorkEnterView;

    private View newOrderView;

    private View finishOrderView;

    private View grabRuleView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent or the view is not of the given class;
      // the quoted description is only used in that failure message.
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.fg_main_shop_viewpager, "field 'mViewPager'", LoopViewPager.class);
      target.mIndicator = finder.findRequiredViewAsType(source, R.id.fg_main_shop_indicator, "field 'mIndicator'", CirclePageIndicator.class);
      // One lookup serves both the field and the click method, so the same View is cast into the
      // field and then given the listener.
      View view = finder.findRequiredView(source, R.id.ll_tream_work_enter, "field 'fgMainShopLl4' and method 'onClick'");
      target.fgMainShopLl4 = finder.castView(view, R.id.ll_tream_work_enter, "field 'fgMainShopLl4'");
      streamWorkEnterView = view;
      // DebouncingOnClickListener drops clicks that arrive before the previous one has been
      // handled, so a quick double tap does not call onClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener forwards to the same onClick, which tells the four views apart by id.
          target.onClick(p0);
        }
      });
      target.fgMainShopLl2 = finder.findRequiredViewAsType(source, R.id.fg_main_shop_ll2, "field 'fgMainShopLl2'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.fg_main_shop_new_ll, "field 'mNewOrder' and method 'onClick'");
      target.mNewOrder = finder.castView(view, R.id.fg_main_shop_new_ll, "field 'mNewOrder'");
      newOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mNewOrderRecyclerView = finder.findRequiredViewAsType(source, R.id.fg_main_shop_neworder_recycleview, "field 'mNewOrderRecyclerView'", RecyclerView.class);
      target.mNotifyTv = finder.findRequiredViewAsType(source, R.id.fg_main_shop_notify_tv, "field 'mNotifyTv'", TextView.class);
      target.llNotify = finder.findRequiredViewAsType(source, R.id.fg_main_shop_notify, "field 'llNotify'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.fg_main_shop_finish_order_ll, "field 'mFinishOrderLl' and method 'onClick'");
      target.mFinishOrderLl = finder.castView(view, R.id.fg_main_shop_finish_order_ll, "field 'mFinishOrderLl'");
      finishOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mFinishOrderRecyclerView = finder.findRequiredViewAsType(source, R.id.fg_main_shop_finish_order_recycleview, "field 'mFinishOrderRecyclerView'", RecyclerView.class);
      target.fgMainShopScrollview = finder.findRequiredViewAsType(source, R.id.fg_main_shop_scrollview, "field 'fgMainShopScrollview'", ScrollView.class);
      target.mMarqueeView = finder.findRequiredViewAsType(source, R.id.fg_main_shop_notity_view, "field 'mMarqueeView'", MarqueeView.class);
      // Only a click listener is bound for this id; no fragment field receives the view.
      view = finder.findRequiredView(source, R.id.ll_grab_rule, "method 'onClick'");
      grabRuleView = view;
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
      // The guard makes a repeated unbind fail loudly instead of dereferencing the nulled view
      // fields below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields stops the fragment, which can outlive its view, from holding the
      // destroyed view hierarchy.
      target.mViewPager = null;
      target.mIndicator = null;
      target.fgMainShopLl4 = null;
      target.fgMainShopLl2 = null;
      target.mNewOrder = null;
      target.mNewOrderRecyclerView = null;
      target.mNotifyTv = null;
      target.llNotify = null;
      target.mFinishOrderLl = null;
      target.mFinishOrderRecyclerView = null;
      target.fgMainShopScrollview = null;
      target.mMarqueeView = null;

      // Removing the listeners breaks the path from each view back to target through the anonymous
      // listener classes.
      streamWorkEnterView.setOnClickListener(null);
      streamWorkEnterView = null;
      newOrderView.setOnClickListener(null);
      newOrderView = null;
      finishOrderView.setOnClickListener(null);
      finishOrderView = null;
      grabRuleView.setOnClickListener(null);
      grabRuleView = null;


      // Cleared last, so the guard above trips on any later call.
      this.target = null;
    }
  }
}
