/*
 * Wires the views of a NewGardenActivity to its fields and its click handler through Butter
 * Knife's Finder, and undoes that wiring on unbind. bind creates an InnerUnbinder whose
 * constructor looks up each view by resource id and casts it into the matching field of the
 * activity. For seven ids it also installs a DebouncingOnClickListener that forwards the click to
 * target.onClick. The unbinder keeps its own references to those seven clickable views so that
 * unbind can detach their listeners after clearing the activity's fields.
 */
package com.zennerel.app.garden.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;

public class NewGardenActivity$$ViewBinder<T extends NewGardenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder is the only handle for undoing the bindings, so the caller has to keep
    // it and call unbind once the views are no longer used.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity until unbind, plus one reference per view that received a click listener.
   */
  protected static class InnerUnbinder<T extends NewGardenActivity> implements Unbinder {
    protected T target;

    private View spProvinceView;

    private View spCityView;

    private View btnLocationView;

    private View btnPublishView;

    private View tvPlantWayView;

    private View tvIsHasTaxView;

    /**
     * add_ib is bound only to the click method and has no field on the activity, so this is the
     * only reference to that view kept anywhere in the binder.
     */
    private View addIbView;

    /**
     * Each lookup is required: Butter Knife raises an error naming the quoted field or method when
     * the id is absent from the layout. Every id here must therefore exist in the activity's
     * content view before binding runs.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
      // Views that are both stored and clickable are found once as plain Views and then cast to
      // the field's type, so the same instance gets the field and the listener.
      view = finder.findRequiredView(source, R.id.sp_province, "field 'spProvince' and method 'onClick'");
      target.spProvince = finder.castView(view, R.id.sp_province, "field 'spProvince'");
      this.spProvinceView = view;
      // Butter Knife's debouncing listener drops a click that arrives before the previous one has
      // been re-enabled, so a fast double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.sp_city, "field 'spCity' and method 'onClick'");
      target.spCity = finder.castView(view, R.id.sp_city, "field 'spCity'");
      this.spCityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.etDetailAddress = finder.findRequiredViewAsType(source, R.id.et_detail_adress, "field 'etDetailAddress'", EditText.class);
      target.tvLocation = finder.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onClick'");
      target.btnLocation = finder.castView(view, R.id.btn_location, "field 'btnLocation'");
      this.btnLocationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.etPlantArea = finder.findRequiredViewAsType(source, R.id.et_phant_area, "field 'etPlantArea'", EditText.class);
      target.etPerson = finder.findRequiredViewAsType(source, R.id.et_person, "field 'etPerson'", EditText.class);
      target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
      view = finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
      target.btnPublish = finder.castView(view, R.id.btn_publish, "field 'btnPublish'");
      this.btnPublishView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.llLocation = finder.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
      view = finder.findRequiredView(source, R.id.tv_plant_way, "field 'tvPlantWay' and method 'onClick'");
      target.tvPlantWay = finder.castView(view, R.id.tv_plant_way, "field 'tvPlantWay'");
      this.tvPlantWayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_is_has_tax, "field 'tvIsHasTax' and method 'onClick'");
      target.tvIsHasTax = finder.castView(view, R.id.tv_is_has_tax, "field 'tvIsHasTax'");
      this.tvIsHasTaxView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.varietiesGrid = finder.findRequiredViewAsType(source, R.id.varieties_grid, "field 'varietiesGrid'", GridView.class);
      // Only the click method is bound for this id; no field of the activity is assigned.
      view = finder.findRequiredView(source, R.id.add_ib, "method 'onClick'");
      this.addIbView = view;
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
      // unbind may run only once; a second call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing every bound field stops the activity from holding views after unbind; code that
      // touches these fields afterwards gets a NullPointerException.
      target.etName = null;
      target.spProvince = null;
      target.spCity = null;
      target.etDetailAddress = null;
      target.tvLocation = null;
      target.btnLocation = null;
      target.etPlantArea = null;
      target.etPerson = null;
      target.etPhone = null;
      target.scrollView = null;
      target.btnPublish = null;
      target.llLocation = null;
      target.mHeadbar = null;
      target.tvPlantWay = null;
      target.tvIsHasTax = null;
      target.varietiesGrid = null;

      // The activity's fields are already null at this point, so the saved view references are
      // needed to remove the listeners, including the one on add_ib.
      this.spProvinceView.setOnClickListener(null);
      this.spProvinceView = null;
      this.spCityView.setOnClickListener(null);
      this.spCityView = null;
      this.btnLocationView.setOnClickListener(null);
      this.btnLocationView = null;
      this.btnPublishView.setOnClickListener(null);
      this.btnPublishView = null;
      this.tvPlantWayView.setOnClickListener(null);
      this.tvPlantWayView = null;
      this.tvIsHasTaxView.setOnClickListener(null);
      this.tvIsHasTaxView = null;
      this.addIbView.setOnClickListener(null);
      this.addIbView = null;

      // Setting target to null marks the bindings as cleared for the check at the top of this
      // method.
      this.target = null;
    }
  }
}
