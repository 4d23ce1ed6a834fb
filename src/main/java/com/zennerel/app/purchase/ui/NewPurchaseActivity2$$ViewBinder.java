/*
 * Connects a NewPurchaseActivity2 instance to the views of its layout. bind creates an
 * InnerUnbinder, and its constructor does all the work: it looks up each required view by id
 * through the Finder, stores the view in the matching activity field, and attaches debounced click
 * listeners to the date and delete views that forward to the activity's onClick. unbind reverses
 * this. It nulls every field the constructor assigned, detaches those two listeners and clears its
 * own target, so a second call to unbind fails.
 */
package com.zennerel.app.purchase.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.NestRecyclerView;
import com.zennerel.app.widgets.SpinnerTextView;

public class NewPurchaseActivity2$$ViewBinder<T extends NewPurchaseActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups and listener wiring happen inside the InnerUnbinder constructor, so every
    // binding is in place once this returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewPurchaseActivity2> implements Unbinder {
    protected T target;

    /**
     * Saved so that unbind can remove the click listener from the date view, because the activity
     * field mTvDate has already been nulled by that point.
     */
    private View tvDateView;

    private View tvDeleteView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws with the quoted description when the id is missing from the
      // source or the view is not of the given class. A layout that drops any of these ids
      // therefore fails at bind time.
      target.mEtTitle = finder.findRequiredViewAsType(source, R.id.etTitle, "field 'mEtTitle'", EditText.class);
      target.tvVariety = finder.findRequiredViewAsType(source, R.id.tvVariety, "field 'tvVariety'", TextView.class);
      target.mLvDetail = finder.findRequiredViewAsType(source, R.id.lvDetail, "field 'mLvDetail'", NestRecyclerView.class);
      target.mEtNumber = finder.findRequiredViewAsType(source, R.id.etNumber, "field 'mEtNumber'", EditText.class);
      // The date view is looked up once as a plain View so that one reference serves both the
      // typed field and the click listener. The description names both uses so an error message
      // mentions each.
      view = finder.findRequiredView(source, R.id.tvDate, "field 'mTvDate' and method 'onClick'");
      target.mTvDate = (TextView) finder.castView(view, R.id.tvDate, "field 'mTvDate'");
      tvDateView = view;
      // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
      // double tap reaches target.onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mTvStatus = finder.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
      // Same pattern as the date view. The delete view gets a typed field and a listener
      // forwarding to target.onClick, which tells the two views apart by id.
      view = finder.findRequiredView(source, R.id.tvDelete, "field 'mTvDelete' and method 'onClick'");
      target.mTvDelete = (TextView) finder.castView(view, R.id.tvDelete, "field 'mTvDelete'");
      tvDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
      // mLine1 is stored as a plain View, so no class check is made for it.
      target.mLine1 = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
      target.mRvImage = finder.findRequiredViewAsType(source, R.id.rvImage, "field 'mRvImage'", RecyclerView.class);
      target.mEtInfo = finder.findRequiredViewAsType(source, R.id.etInfo, "field 'mEtInfo'", EditText.class);
      target.llStatus = finder.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
      target.goodsLocationGrid = finder.findRequiredViewAsType(source, R.id.varieties_grid, "field 'goodsLocationGrid'", GridView.class);
      target.spCity = finder.findRequiredViewAsType(source, R.id.spCity, "field 'spCity'", SpinnerTextView.class);
      target.spVariety2 = finder.findRequiredViewAsType(source, R.id.sp_variety2, "field 'spVariety2'", SpinnerTextView.class);
      target.spForm = finder.findRequiredViewAsType(source, R.id.spForm, "field 'spForm'", SpinnerTextView.class);
      target.spPlant = finder.findRequiredViewAsType(source, R.id.spPlant, "field 'spPlant'", SpinnerTextView.class);
      target.spIsHasTax = finder.findRequiredViewAsType(source, R.id.sp_is_has_tax, "field 'spIsHasTax'", SpinnerTextView.class);
      target.spRod = finder.findRequiredViewAsType(source, R.id.spRod, "field 'spRod'", SpinnerTextView.class);
      target.spSoil = finder.findRequiredViewAsType(source, R.id.spSoil, "field 'spSoil'", SpinnerTextView.class);
      target.spIsLeafPicking = finder.findRequiredViewAsType(source, R.id.spIsLeafPicking, "field 'spIsLeafPicking'", SpinnerTextView.class);
      target.spProvince = finder.findRequiredViewAsType(source, R.id.spProvince, "field 'spProvince'", SpinnerTextView.class);
      target.spPrice = finder.findRequiredViewAsType(source, R.id.spPrice, "field 'spPrice'", SpinnerTextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a repeated call throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every field assigned in the constructor leaves the activity holding no view
      // references after unbinding.
      target.mEtTitle = null;
      target.tvVariety = null;
      target.mLvDetail = null;
      target.mEtNumber = null;
      target.mTvDate = null;
      target.mTvStatus = null;
      target.mTvDelete = null;
      target.mHeadbar = null;
      target.mLine1 = null;
      target.mRvImage = null;
      target.mEtInfo = null;
      target.llStatus = null;
      target.goodsLocationGrid = null;
      target.spCity = null;
      target.spVariety2 = null;
      target.spForm = null;
      target.spPlant = null;
      target.spIsHasTax = null;
      target.spRod = null;
      target.spSoil = null;
      target.spIsLeafPicking = null;
      target.spProvince = null;
      target.spPrice = null;

      // Listeners are removed through the saved view references because the activity fields above
      // are already null here.
      tvDateView.setOnClickListener(null);
      tvDateView = null;
      tvDeleteView.setOnClickListener(null);
      tvDeleteView = null;

      // Clearing target last is what makes a repeated unbind hit the check at the top.
      this.target = null;
    }
  }
}
