/*
 * Shows delivery records in a RecyclerView, one row per DataBean, using the
 * item_exwarehouse_record_rv layout. The list passed in is held by reference, and setData and
 * addData act on that reference without notifying the RecyclerView. Each bind writes garden name,
 * QR code, sell type, quantity, receiver and the date part of the sell time into the row. Text
 * values go through StringUtil.getDefaultStr with an empty default, and Glide loads the image with
 * a placeholder.
 */
package com.zennerel.app.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennerel.app.R;
import com.zennerel.app.common.AbstractRvAdapter;
import com.zennerel.app.order.bean.DeliveryRecordResp;
import com.zennerel.app.utils.StringUtil;

import java.util.List;

public class DeliveryRecordAdapter extends
        AbstractRvAdapter<DeliveryRecordAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    /**
     * The caller's list itself, not a copy. addData appends into it, so the caller sees the new
     * items too.
     */
    private List<DeliveryRecordResp.DataBean> data;
    private Context context;

    public DeliveryRecordAdapter(Context context, List<DeliveryRecordResp.DataBean> data) {
        mLayoutInflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
    }

    /**
     * Only swaps the reference. Nothing here tells the RecyclerView, so the caller has to trigger
     * a refresh afterwards.
     */
    public void setData(List<DeliveryRecordResp.DataBean> data) {
        this.data = data;
    }

    public List<DeliveryRecordResp.DataBean> getData() {
        return data;
    }

    /**
     * Does nothing when no list is held, so the first page has to come through the constructor or
     * setData. The held list must also accept addAll, so an immutable list would throw here.
     */
    public void addData(List<DeliveryRecordResp.DataBean> data) {
        if (this.data != null) {
            this.data.addAll(data);
        }
    }

    @Override
    public DeliveryRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while parent
        // still supplies the layout params.
        return new ViewHolder(
                mLayoutInflater.inflate(R.layout.item_exwarehouse_record_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(DeliveryRecordAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.tvTitle.setText(StringUtil.getDefaultStr(data.get(position).getGardenName(), ""));
        holder.tvTwoBarCodeVlaue.setText(StringUtil.getDefaultStr(data.get(position).getQrCode(), ""));
        holder.tvExwarehouseWayValue.setText(StringUtil.getDefaultStr(data.get(position).getSellTypeName(), ""));
        // The int quantity is turned into text first, because setText with an int would be taken
        // as a string resource id.
        holder.tvExwarehouseQuantityValue.setText(String.valueOf(data.get(position).getQuantity()));
        holder.tvReceiverValue.setText(StringUtil.getDefaultStr(data.get(position).getReceiver(), ""));
        String strTime = data.get(position).getSellTime();
        // keep only the date part of the timestamp
        if (strTime != null) {
            // Keeps everything before the first "T". For example, "abcTdef" becomes "abc", and a
            // value without a "T" stays whole.
            strTime = strTime.split("T")[0];
        }
        holder.tvTime.setText(StringUtil.getDefaultStr(strTime, ""));
        // Glide ties the load to context. The placeholder drawable is shown until the image at
        // ImagePath arrives.
        Glide.with(context).load(data.get(position).getImagePath()).placeholder(R.drawable.image)
                .into(holder.iv);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows while no list is held, so the view can be created before data exists.
        return data == null ? 0 : data.size();
    }

    /**
     * Its fields are package-private because the binder class assigns them directly; making them
     * private would break binding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_garden_name)
        TextView tvTitle;
        @BindView(R.id.tv_two_bar_code)
        TextView tvTwoBarCode;
        @BindView(R.id.tv_exwarehouse_way)
        TextView tvExwarehouseWay;
        @BindView(R.id.tv_exwarehouse_quantity)
        TextView tvExwarehouseQuantity;
        @BindView(R.id.tv_receiver)
        TextView tvReceiver;
        @BindView(R.id.tv_two_bar_code_vlaue)
        TextView tvTwoBarCodeVlaue;
        @BindView(R.id.tv_exwarehouse_way_value)
        TextView tvExwarehouseWayValue;
        @BindView(R.id.tv_exwarehouse_quantity_value)
        TextView tvExwarehouseQuantityValue;
        @BindView(R.id.tv_receiver_value)
        TextView tvReceiverValue;
        @BindView(R.id.already_quote_quantity)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView at construction, so each id must exist in
            // the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
