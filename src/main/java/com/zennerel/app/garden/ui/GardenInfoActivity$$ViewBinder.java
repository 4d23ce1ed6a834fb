/*
 * Binds GardenInfoActivity's view fields to the inflated layout and routes its clicks, then undoes
 * both on request. bind() creates an InnerUnbinder whose constructor looks up each view by
 * resource id through the Finder and stores it, cast, in the matching field of the target. For the
 * eight clickable views it also attaches a listener that forwards to target.onClick. The unbinder
 * keeps its own references to those eight views so unbind() can still detach their listeners after
 * clearing the target's fields. unbind() works once; a second call throws IllegalStateException.
 */
package com.zennerel.app.garden.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;

public class GardenInfoActivity$$ViewBinder<T extends GardenInfoActivity> implements ViewBinder<T> {
  
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The source is what the Finder searches for each id; the returned unbinder is the only handle
    // that can later clear these bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Lives from binding to unbinding; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends GardenInfoActivity> implements Unbinder {
    protected T target;

    /**
     * These eight references exist only so unbind() can remove click listeners; add_ib has no
     * field on the target, and the target's fields are nulled before the listeners are detached.
     */
    private View spCityView;

    private View spProvinceView;

    private View btnLocationView;

    private View btnDeleteView;

    private View btnSaveView;

    private View tvPlantWayView;

    private View tvIsHasTaxView;

    private View addIbView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;
      View view;
      // findRequiredViewAsType looks up and casts in one call; the quoted text names the binding
      // for the Finder's error when the id is missing or the type does not match.
      target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
      // A view that is both a field and a click target is looked up once untyped, so the same
      // instance is cast into the field and given the listener.
      view = finder.findRequiredView(source, R.id.sp_province, "field 'spProvince' and method 'onClick'");
      target.spProvince = (TextView) finder.castView(view, R.id.sp_province, "field 'spProvince'");
      spProvinceView = view;
      // Every listener forwards to the same target.onClick, which tells the views apart by id; the
      // debouncing base class collapses rapid repeated clicks into one.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.sp_city, "field 'spCity' and method 'onClick'");
      target.spCity = (TextView) finder.castView(view, R.id.sp_city, "field 'spCity'");
      spCityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.etDetailAddress = finder.findRequiredViewAsType(source, R.id.et_detail_adress, "field 'etDetailAddress'", EditText.class);
      target.tvLocation = finder.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onClick'");
      target.btnLocation = (ImageButton) finder.castView(view, R.id.btn_location, "field 'btnLocation'");
      btnLocationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.etPlantArea = finder.findRequiredViewAsType(source, R.id.et_phant_area, "field 'etPlantArea'", EditText.class);
      target.etPerson = finder.findRequiredViewAsType(source, R.id.et_person, "field 'etPerson'", EditText.class);
      target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
      target.btnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
      btnDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
      target.btnSave = (Button) finder.castView(view, R.id.btn_save, "field 'btnSave'");
      btnSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
      view = finder.findRequiredView(source, R.id.tv_plant_way, "field 'tvPlantWay' and method 'onClick'");
      target.tvPlantWay = (TextView) finder.castView(view, R.id.tv_plant_way, "field 'tvPlantWay'");
      tvPlantWayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_is_has_tax, "field 'tvIsHasTax' and method 'onClick'");
      target.tvIsHasTax = (TextView) finder.castView(view, R.id.tv_is_has_tax, "field 'tvIsHasTax'");
      tvIsHasTaxView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.varietiesGrid = finder.findRequiredViewAsType(source, R.id.varieties_grid, "field 'varietiesGrid'", GridView.class);
      // add_ib is bound for its click only, so addIbView is the sole reference to it.
      view = finder.findRequiredView(source, R.id.add_ib, "method 'onClick'");
      addIbView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      // Reading the field into a local means the null check and all the clearing below act on the
      // same reference.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the target's fields drops the activity's references to the views.
      target.etName = null;
      target.spProvince = null;
      target.spCity = null;
      target.etDetailAddress = null;
      target.tvLocation = null;
      target.btnLocation = null;
      target.etPlantArea = null;
      target.etPerson = null;
      target.etPhone = null;
      target.btnDelete = null;
      target.btnSave = null;
      target.scrollView = null;
      target.mHeadbar = null;
      target.tvPlantWay = null;
      target.tvIsHasTax = null;
      target.varietiesGrid = null;

      // Each anonymous listener captured target, so removing it breaks the path from the view back
      // to the activity.
      spProvinceView.setOnClickListener(null);
      spProvinceView = null;
      spCityView.setOnClickListener(null);
      spCityView = null;
      btnLocationView.setOnClickListener(null);
      btnLocationView = null;
      btnDeleteView.setOnClickListener(null);
      btnDeleteView = null;
      btnSaveView.setOnClickListener(null);
      btnSaveView = null;
      tvPlantWayView.setOnClickListener(null);
      tvPlantWayView = null;
      tvIsHasTaxView.setOnClickListener(null);
      tvIsHasTaxView = null;
      addIbView.setOnClickListener(null);
      addIbView = null;

      // Cleared last, so any later unbind() fails at the check above instead of touching nulled
      // views.
      this.target = null;
    }
  }
}
