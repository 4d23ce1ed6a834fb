/*
 * Binds each view field of the purchase-form activity to the view found under its resource id, and
 * routes taps on the valid-time row to the activity's onClick. bind hands back an InnerUnbinder
 * whose constructor does every lookup at once, so all fields are set before bind returns. That
 * Unbinder is the only handle for undoing the work: unbind nulls every field, removes the click
 * listener and drops the target. A second call to unbind therefore throws.
 */
package com.zennerel.app.purchase.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.ExtendListView;
import com.zennerel.app.widgets.HeadBar;

public class NewPurchaseActivity$$ViewBinder<T extends com.zennerel.app.purchase.ui.NewPurchaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The constructor does all the lookups, so the caller gets a fully bound target or an
    // exception, never a half-filled one.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zennerel.app.purchase.ui.NewPurchaseActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener from the same row view, because the activity holds no
     * field for that row.
     */
    private View llValidTimeView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup throws if the id is missing from the layout. The quoted text names
      // the field or method in that error.
      target.ivRecycleView = finder.findRequiredViewAsType(source, R.id.iv_recycleView, "field 'ivRecycleView'", RecyclerView.class);
      target.etPurchaseTitle = finder.findRequiredViewAsType(source, R.id.et_purchase_title, "field 'etPurchaseTitle'", EditText.class);
      target.spProvince = finder.findRequiredViewAsType(source, R.id.sp_province, "field 'spProvince'", Spinner.class);
      target.spCity = finder.findRequiredViewAsType(source, R.id.sp_city, "field 'spCity'", Spinner.class);
      target.spSelectGarden = finder.findRequiredViewAsType(source, R.id.sp_select_garden, "field 'spSelectGarden'", Spinner.class);
      target.etTreeName = finder.findRequiredViewAsType(source, R.id.et_tree_name, "field 'etTreeName'", EditText.class);
      target.spVariety = finder.findRequiredViewAsType(source, R.id.sp_variety, "field 'spVariety'", Spinner.class);
      target.spKind = finder.findRequiredViewAsType(source, R.id.sp_kind, "field 'spKind'", Spinner.class);
      target.spForm = finder.findRequiredViewAsType(source, R.id.sp_form, "field 'spForm'", Spinner.class);
      target.spPlantMode = finder.findRequiredViewAsType(source, R.id.sp_plant_mode, "field 'spPlantMode'", Spinner.class);
      target.listView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ExtendListView.class);
      target.etSum = finder.findRequiredViewAsType(source, R.id.et_sum, "field 'etSum'", EditText.class);
      target.spPriceForm = finder.findRequiredViewAsType(source, R.id.sp_price_form, "field 'spPriceForm'", Spinner.class);
      target.spIsHasTax = finder.findRequiredViewAsType(source, R.id.sp_is_has_tax, "field 'spIsHasTax'", Spinner.class);
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
      target.tvValidTime = finder.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
      // Only needed as a click source, so it is fetched as a plain View without a type check.
      view = finder.findRequiredView(source, R.id.ll_valid_time, "method 'onClick'");
      llValidTimeView = view;
      // Butter Knife's debouncing listener ignores a repeat click that arrives before the previous
      // one has been handled, so a fast double tap opens a single date picker.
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
      // A null target means unbind already ran. Failing loudly here catches double unbinds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivRecycleView = null;
      target.etPurchaseTitle = null;
      target.spProvince = null;
      target.spCity = null;
      target.spSelectGarden = null;
      target.etTreeName = null;
      target.spVariety = null;
      target.spKind = null;
      target.spForm = null;
      target.spPlantMode = null;
      target.listView = null;
      target.etSum = null;
      target.spPriceForm = null;
      target.spIsHasTax = null;
      target.mHeadbar = null;
      target.scrollView = null;
      target.tvValidTime = null;

      // Detaching the listener matters because the anonymous listener captures target, so the row
      // view would otherwise keep the activity reachable.
      llValidTimeView.setOnClickListener(null);
      llValidTimeView = null;
      // Clearing the target makes this unbinder single-use.
      this.target = null;
    }
  }
}
