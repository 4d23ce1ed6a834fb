/*
 * Binds the views of an EditTreeActivity2 layout into the activity's fields, and clears them
 * again. bind creates an InnerUnbinder. Its constructor looks up each view by resource ID in the
 * given source through the Finder and assigns it, cast to the expected class, to the matching
 * field. unbind later sets those same fields to null and drops its own reference to the target.
 * The unbinder works once only: the first unbind clears the target reference, so a second call
 * throws.
 */
package com.zennerel.app.tree.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;

public class EditTreeActivity2$$ViewBinder<T extends EditTreeActivity2> implements ViewBinder<T> {
	/**
	 * Returns a new unbinder on each call. All field assignment happens inside its constructor, so
	 * the target's view fields are filled before this method returns.
	 */
	@Override public Unbinder bind(Finder finder, T target, Object source) {
		return new InnerUnbinder<>(target, finder, source);
	}

	protected static class InnerUnbinder<T extends EditTreeActivity2> implements Unbinder {
		/**
		 * Kept only until unbind runs. Null afterwards is how the unbinder knows the bindings were
		 * already cleared.
		 */
		protected T target;

		protected InnerUnbinder(T target, Finder finder, Object source) {
			this.target = target;

			// Each lookup uses ButterKnife's required variant, which throws when the ID is absent
			// or the view has a different type. The quoted field name is the text that describes
			// the field in that error. A bad entry stops binding at that line and leaves the later
			// fields unassigned.
			target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
			target.mRvImage = finder.findRequiredViewAsType(source, R.id.rvImage, "field 'mRvImage'", RecyclerView.class);
			target.mTvQRCode = finder.findRequiredViewAsType(source, R.id.tvQRCode, "field 'mTvQRCode'", TextView.class);
			target.mTvDepartment = finder.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
			target.mSpGarden = finder.findRequiredViewAsType(source, R.id.spGarden, "field 'mSpGarden'", TextView.class);
			target.mTvPlantMode = finder.findRequiredViewAsType(source, R.id.tv_plant_mode, "field 'mTvPlantMode'", TextView.class);
			target.mSpPlant = finder.findRequiredViewAsType(source, R.id.spPlant, "field 'mSpPlant'", TextView.class);
			target.mSpForm = finder.findRequiredViewAsType(source, R.id.spForm, "field 'mSpForm'", TextView.class);
			target.mLvDetail = finder.findRequiredViewAsType(source, R.id.lvDetail, "field 'mLvDetail'", ListView.class);
			target.mEtNumber = finder.findRequiredViewAsType(source, R.id.etNumber, "field 'mEtNumber'", EditText.class);
			target.mEtPriceKg = finder.findRequiredViewAsType(source, R.id.etPriceKg, "field 'mEtPriceKg'", EditText.class);
			target.mEtPriceCar = finder.findRequiredViewAsType(source, R.id.etPriceCar, "field 'mEtPriceCar'", EditText.class);
			target.mEtInfo = finder.findRequiredViewAsType(source, R.id.etInfo, "field 'mEtInfo'", EditText.class);
			target.mTvDate = finder.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
			target.mTvStatus = finder.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
			target.mTvDelete = finder.findRequiredViewAsType(source, R.id.tvDelete, "field 'mTvDelete'", TextView.class);
			target.mTvSave = finder.findRequiredViewAsType(source, R.id.tvSave, "field 'mTvSave'", TextView.class);
			target.mSrcollView = finder.findRequiredViewAsType(source, R.id.srcoll_view, "field 'mSrcollView'", ScrollView.class);
			target.mTvVariety = finder.findRequiredViewAsType(source, R.id.tvVariety, "field 'mTvVariety'", TextView.class);
			target.llStatus = finder.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
			target.llTime = finder.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
			target.spSecondVariety = finder.findRequiredViewAsType(source, R.id.spSecondVariety, "field 'spSecondVariety'", TextView.class);
			target.priceKgLl = finder.findRequiredViewAsType(source, R.id.price_kg_ll, "field 'priceKgLl'", LinearLayout.class);
			target.spFirstNeed = finder.findRequiredViewAsType(source, R.id.spFirstNeed, "field 'spFirstNeed'", TextView.class);
			target.spIsCantainTxt = finder.findRequiredViewAsType(source, R.id.spIsCantainTxt, "field 'spIsCantainTxt'", TextView.class);
			target.spIsPush = finder.findRequiredViewAsType(source, R.id.spIsPush, "field 'spIsPush'", TextView.class);
			target.isUpload = finder.findRequiredViewAsType(source, R.id.isUpload, "field 'isUpload'", TextView.class);
		}

		@Override public void unbind() {
			T target = this.target;
			// Guards against a second unbind, since the last line of this method nulls the target.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			// Clears the same 27 fields the constructor assigned, in the same order, so the
			// activity holds no views after unbinding.
			target.mHeadbar = null;
			target.mRvImage = null;
			target.mTvQRCode = null;
			target.mTvDepartment = null;
			target.mSpGarden = null;
			target.mTvPlantMode = null;
			target.mSpPlant = null;
			target.mSpForm = null;
			target.mLvDetail = null;
			target.mEtNumber = null;
			target.mEtPriceKg = null;
			target.mEtPriceCar = null;
			target.mEtInfo = null;
			target.mTvDate = null;
			target.mTvStatus = null;
			target.mTvDelete = null;
			target.mTvSave = null;
			target.mSrcollView = null;
			target.mTvVariety = null;
			target.llStatus = null;
			target.llTime = null;
			target.spSecondVariety = null;
			target.priceKgLl = null;
			target.spFirstNeed = null;
			target.spIsCantainTxt = null;
			target.spIsPush = null;
			target.isUpload = null;

			// Marks the unbinder as used; any later unbind call hits the check above.
			this.target = null;
		}
	}
}
