/*
 * Wires ProductPublishActivity's view fields to their layout views through ButterKnife and clears
 * them again. bind passes the work to InnerUnbinder. Its constructor looks up each required view
 * by id, casts it to the field's type and stores it on the target, then attaches a debounced click
 * listener on the QR code row that forwards to the activity's onClick. unbind reverses all of
 * this: it nulls every field, detaches the listener and drops the target, so it may run only once
 * per bind.
 */
package com.zennerel.app.product.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;

/**
 * T may be the activity itself or any subclass of it, since every assignment goes through fields
 * declared on ProductPublishActivity.
 */
public class ProductPublishActivity$$ViewBinder<T extends com.zennerel.app.product.ui.ProductPublishActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder keeps the target and the clicked view until unbind is called, so the
    // caller must hold on to it for the lifetime of the views.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Static, so it captures no binder instance; it holds the target only until unbind sets the
   * reference to null.
   */
  protected static class InnerUnbinder<T extends com.zennerel.app.product.ui.ProductPublishActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the listener from the same view that received it.
     */
    private View view2131624160;

    /**
     * Every lookup uses the required variant, so a missing id or a view of another class stops
     * binding here instead of leaving a null field. The quoted string names the field in Finder's
     * error.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivRecycleView = finder.findRequiredViewAsType(source, R.id.iv_recycleView, "field 'ivRecycleView'", RecyclerView.class);
      target.tvQRCode = finder.findRequiredViewAsType(source, R.id.tv_two_dimn_bar_code, "field 'tvQRCode'", TextView.class);
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
      target.tvQRCodeTab = finder.findRequiredViewAsType(source, R.id.tv_QRCode_tab, "field 'tvQRCodeTab'", TextView.class);
      target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
      target.spDepartment = finder.findRequiredViewAsType(source, R.id.sp_department, "field 'spDepartment'", Spinner.class);
      target.spKind = finder.findRequiredViewAsType(source, R.id.sp_kind, "field 'spKind'", Spinner.class);
      target.spForm = finder.findRequiredViewAsType(source, R.id.sp_form, "field 'spForm'", Spinner.class);
      target.listView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
      target.etSum = finder.findRequiredViewAsType(source, R.id.et_sum, "field 'etSum'", EditText.class);
      target.spIsObey = finder.findRequiredViewAsType(source, R.id.sp_is_obery, "field 'spIsObey'", Spinner.class);
      target.spIsHasTax = finder.findRequiredViewAsType(source, R.id.sp_is_has_tax, "field 'spIsHasTax'", Spinner.class);
      target.spIsPublished = finder.findRequiredViewAsType(source, R.id.sp_is_published, "field 'spIsPublished'", Spinner.class);
      target.etOther = finder.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.srcoll_view, "field 'scrollView'", ScrollView.class);
      target.spPlantMode = finder.findRequiredViewAsType(source, R.id.sp_plant_mode, "field 'spPlantMode'", Spinner.class);
      target.tvPlantMode = finder.findRequiredViewAsType(source, R.id.tv_plant_mode, "field 'tvPlantMode'", TextView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_garden_name, "field 'tvName'", TextView.class);
      target.tvDepartment = finder.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
      target.tvKind = finder.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvKind'", TextView.class);
      target.tvForm = finder.findRequiredViewAsType(source, R.id.tv_form, "field 'tvForm'", TextView.class);
      target.tvSum = finder.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
      target.tvIsObey = finder.findRequiredViewAsType(source, R.id.is_obey, "field 'tvIsObey'", TextView.class);
      target.tvSailPrice = finder.findRequiredViewAsType(source, R.id.tv_price_of_sail, "field 'tvSailPrice'", TextView.class);
      target.tvPriceOfCentimetre = finder.findRequiredViewAsType(source, R.id.tv_price_of_centimetre, "field 'tvPriceOfCentimetre'", TextView.class);
      target.etPriceOfCentimetre = finder.findRequiredViewAsType(source, R.id.et_price_of_centimetre, "field 'etPriceOfCentimetre'", EditText.class);
      target.etSailPrice = finder.findRequiredViewAsType(source, R.id.et_price_of_sail, "field 'etSailPrice'", EditText.class);
      target.tvIsHasTax = finder.findRequiredViewAsType(source, R.id.is_has_tax, "field 'tvIsHasTax'", TextView.class);
      target.isPublished = finder.findRequiredViewAsType(source, R.id.is_published, "field 'isPublished'", TextView.class);
      target.tvOther = finder.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
      target.spVariety = finder.findRequiredViewAsType(source, R.id.sp_variety, "field 'spVariety'", Spinner.class);
      // Looked up without a type because only setOnClickListener is needed; the description names
      // the method that the click feeds.
      view = finder.findRequiredView(source, R.id.ll_QRCode, "method 'onClick'");
      view2131624160 = view;
      // The debouncing listener ignores a second click while one is still being handled, so a
      // quick double tap opens the scanner only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // p0 is the clicked view; the activity's onClick switches on its id.
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks bindings that are already cleared, so a second unbind throws instead
      // of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every field releases the views with the layout, and any later use of a field fails
      // at once with a NullPointerException.
      target.ivRecycleView = null;
      target.tvQRCode = null;
      target.mHeadbar = null;
      target.tvQRCodeTab = null;
      target.etName = null;
      target.spDepartment = null;
      target.spKind = null;
      target.spForm = null;
      target.listView = null;
      target.etSum = null;
      target.spIsObey = null;
      target.spIsHasTax = null;
      target.spIsPublished = null;
      target.etOther = null;
      target.scrollView = null;
      target.spPlantMode = null;
      target.tvPlantMode = null;
      target.tvName = null;
      target.tvDepartment = null;
      target.tvKind = null;
      target.tvForm = null;
      target.tvSum = null;
      target.tvIsObey = null;
      target.tvSailPrice = null;
      target.tvPriceOfCentimetre = null;
      target.etPriceOfCentimetre = null;
      target.etSailPrice = null;
      target.tvIsHasTax = null;
      target.isPublished = null;
      target.tvOther = null;
      target.spVariety = null;

      // Detached before anything else is dropped, because the anonymous listener captures target
      // and would keep the activity reachable through the view.
      view2131624160.setOnClickListener(null);
      view2131624160 = null;

      // Cleared last; this is the value the guard at the top checks.
      this.target = null;
    }
  }
}
