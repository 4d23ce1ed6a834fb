/*
 * Wires DeliveryActivity's view fields. bind() creates an InnerUnbinder, whose constructor looks
 * up each view by id in source and assigns it to the matching target field. unbind() sets those
 * same fields back to null. The finder gets a description of each field to use when a required
 * view cannot be supplied.
 */
package com.zennerel.app.purchase.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.RedStarTextView;

public class DeliveryActivity$$ViewBinder<T extends DeliveryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target only between binding and unbinding; a null target marks the bindings as
   * cleared.
   */
  protected static class InnerUnbinder<T extends DeliveryActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType needs each of these ids to be in the layout as the stated type, and
      // the quoted field name identifies the field in its error.
      target.etNumber = finder.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
      target.etReceiver = finder.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
      target.etContract = finder.findRequiredViewAsType(source, R.id.et_contract, "field 'etContract'", EditText.class);
      target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
      target.etQuantity = finder.findRequiredViewAsType(source, R.id.et_quantity, "field 'etQuantity'", EditText.class);
      target.spType = finder.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", Spinner.class);
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
      target.mTvGarden = finder.findRequiredViewAsType(source, R.id.tvGarden, "field 'mTvGarden'", TextView.class);
      target.mTvQRCode = finder.findRequiredViewAsType(source, R.id.tvQRCode, "field 'mTvQRCode'", TextView.class);
      target.mRvImage = finder.findRequiredViewAsType(source, R.id.rvImage, "field 'mRvImage'", RecyclerView.class);
      target.receiverTv = finder.findRequiredViewAsType(source, R.id.receiver_tv, "field 'receiverTv'", RedStarTextView.class);
      target.contractTv = finder.findRequiredViewAsType(source, R.id.contract_tv, "field 'contractTv'", RedStarTextView.class);
      target.phoneTv = finder.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", RedStarTextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind() fails here instead of nulling the fields of an activity that was already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.etNumber = null;
      target.etReceiver = null;
      target.etContract = null;
      target.etPhone = null;
      target.etQuantity = null;
      target.spType = null;
      target.mHeadbar = null;
      target.mTvGarden = null;
      target.mTvQRCode = null;
      target.mRvImage = null;
      target.receiverTv = null;
      target.contractTv = null;
      target.phoneTv = null;

      // Dropping the reference releases the activity and makes any later unbind() hit the check
      // above.
      this.target = null;
    }
  }
}
