/*
 * Binds the eleven view fields of a DeliveryRecordAdapter.ViewHolder to views found by id in the
 * source, and clears them again. bind hands over to an InnerUnbinder. Its constructor does every
 * lookup at once, and its unbind sets the same eleven fields to null. After the first unbind the
 * stored target is null, so a second call throws IllegalStateException instead of running again.
 */
package com.zennerel.app.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;

public class DeliveryRecordAdapter$ViewHolder$$ViewBinder<T extends DeliveryRecordAdapter.ViewHolder>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Every lookup runs inside this constructor, so a missing or mistyped view fails during
        // bind itself, not later when a field is used.
        return new DeliveryRecordAdapter$ViewHolder$$ViewBinder.InnerUnbinder(target, finder,
                source);
    }

    protected static class InnerUnbinder<T extends DeliveryRecordAdapter.ViewHolder> implements
            Unbinder {

        /**
         * Holds the bound holder from construction until unbind, then null; that null is what
         * marks the bindings as cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each findRequiredViewAsType call must find a view of the given type under that id.
            // The quoted field name is the text used to identify the field if the lookup fails.
            target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field \'iv\'",
                    ImageView.class);
            // The field name and the id differ here. The adapter puts the garden name into this
            // field, so it must stay bound to the id used for the garden name.
            target.tvTitle = finder
                    .findRequiredViewAsType(source, R.id.tv_garden_name, "field \'tvTitle\'",
                            TextView.class);
            target.tvTwoBarCode = finder
                    .findRequiredViewAsType(source, R.id.tv_two_bar_code, "field \'tvTwoBarCode\'",
                            TextView.class);
            target.tvExwarehouseWay = finder
                    .findRequiredViewAsType(source, R.id.tv_exwarehouse_way,
                            "field \'tvExwarehouseWay\'", TextView.class);
            target.tvExwarehouseQuantity = finder
                    .findRequiredViewAsType(source, R.id.tv_exwarehouse_quantity,
                            "field \'tvExwarehouseQuantity\'", TextView.class);
            target.tvReceiver = finder
                    .findRequiredViewAsType(source, R.id.tv_receiver, "field \'tvReceiver\'",
                            TextView.class);
            // The field and id names are spelled as they appear in the holder and the layout, so a
            // rename must be made in all three places at once.
            target.tvTwoBarCodeVlaue = finder
                    .findRequiredViewAsType(source, R.id.tv_two_bar_code_vlaue,
                            "field \'tvTwoBarCodeVlaue\'", TextView.class);
            target.tvExwarehouseWayValue = finder
                    .findRequiredViewAsType(source, R.id.tv_exwarehouse_way_value,
                            "field \'tvExwarehouseWayValue\'", TextView.class);
            target.tvExwarehouseQuantityValue = finder
                    .findRequiredViewAsType(source, R.id.tv_exwarehouse_quantity_value,
                            "field \'tvExwarehouseQuantityValue\'", TextView.class);
            target.tvReceiverValue = finder
                    .findRequiredViewAsType(source, R.id.tv_receiver_value,
                            "field \'tvReceiverValue\'", TextView.class);
            // tvTime is looked up under the already_quote_quantity id. The adapter writes the sell
            // date into whatever view that id resolves to.
            target.tvTime = finder
                    .findRequiredViewAsType(source, R.id.already_quote_quantity, "field \'tvTime\'",
                            TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            // Each field is set back to null so the holder no longer keeps references to the row's
            // views.
            target.iv = null;
            target.tvTitle = null;
            target.tvTwoBarCode = null;
            target.tvExwarehouseWay = null;
            target.tvExwarehouseQuantity = null;
            target.tvReceiver = null;
            target.tvTwoBarCodeVlaue = null;
            target.tvExwarehouseWayValue = null;
            target.tvExwarehouseQuantityValue = null;
            target.tvReceiverValue = null;
            target.tvTime = null;
            // Clearing the stored reference last is what arms the guard above for the next call.
            this.target = null;
        }
    }
}
