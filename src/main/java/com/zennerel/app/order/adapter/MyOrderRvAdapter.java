/*
 * Shows a list of orders, one row each, with image, names, prices, quantity, status and up to two
 * spec lines, and reports a confirm press to an optional listener. The list is shared by reference
 * with the caller and may be swapped through setData, which redraws every row. Each bind fills a
 * recycled holder from scratch: showOrderInfo writes the text fields and status, and showSpecs
 * rebuilds the spec lines. The nested ViewHolder gets its fields from ButterKnife.bind through the
 * binder class in this package.
 */
package com.zennerel.app.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennerel.app.R;
import com.zennerel.app.common.AbstractRvAdapter;
import com.zennerel.app.order.bean.OrderListResp;
import com.zennerel.app.utils.StringUtil;

import java.util.List;

/**
 * Description: ${这是个RecyclerView的adapter}
 */

public class MyOrderRvAdapter extends AbstractRvAdapter<MyOrderRvAdapter.ViewHolder>{
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater mLayoutInflater;
    private List<OrderListResp.DataBean> data;
    private Context context;
    /**
     * May stay null; a confirm press is then ignored.
     */
    private OnConfirmOrderListener onConfirmOrderListener;


    public void setOnConfirmOrderListener(OnConfirmOrderListener onConfirmOrderListener) {
        this.onConfirmOrderListener = onConfirmOrderListener;
    }

    public MyOrderRvAdapter(Context context, List<OrderListResp.DataBean> data) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the inflated row view is returned on its own, and the attach flag has
        // no effect.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_myorder_rv,null,true));
    }
    /**
     * Replaces the list reference and redraws every row; a null list just shows no rows, since
     * getItemCount treats it as empty.
     */
    public void setData(List<OrderListResp.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    public List<OrderListResp.DataBean> getData() {
        return data;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        showOrderInfo(holder, position);

        // The listener is replaced on each bind, so a recycled row never keeps an earlier order's
        // handler; the order id is read from data at click time, using the position this row was
        // bound with.
        holder.btnSureCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmOrderListener != null) {
                    onConfirmOrderListener.confirmOrder(data.get(position).getOrderId());
                }
            }
        });



    }

    private void showOrderInfo(ViewHolder holder, int position) {

        Glide.with(context).load(data.get(position).getImagePath()).placeholder(R.drawable.image).into(holder.iv);
        holder.tvGardenName.setText(StringUtil.getDefaultStr(data.get(position).getGardenName(),""));
        holder.tvVariety.setText(StringUtil.getDefaultStr(data.get(position).getVarietyName(),""));


        // Concatenating with an empty string turns the QR code value into a String before the
        // default check.
        holder.tvQRCode.setText(
                StringUtil.getDefaultStr(""+data.get(position).getQRCode(),""));
        holder.tvTreeFormValue.setText(StringUtil.getDefaultStr(data.get(position).getFormName(),""));
        holder.tvPlantModeValue.setText(StringUtil.getDefaultStr(data.get(position).getPlantName(),""));
        holder.tvPrice.setText(String.valueOf(data.get(position).getTreePrice()));

        // The order total is the unit price times the quantity, e.g. 120 × 3 gives 360, turned to
        // text by String.valueOf, so its format follows the getters' numeric type.
        holder.tvOrderPrice.setText(String.valueOf(data.get(position).getTreePrice()*data.get(position).getQuantity()));
        // Reads "n items in total", e.g. quantity 3 gives 共3件商品.
        holder.tvGoodsQuantity.setText("共"+data.get(position).getQuantity()+"件商品");
        holder.tvQuantity.setText("x"+data.get(position).getQuantity());

        // Only status 0 shows the confirm button; any value outside 0 to 2 leaves the status text
        // and button as the recycled row last had them.
        switch (data.get(position).getOrderStatus()){
            case 0: //0待确认，1已确认，2已完成
                holder.tvStatus.setText("待确认");
                holder.btnSureCommit.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.tvStatus.setText("已确认");
                holder.btnSureCommit.setVisibility(View.GONE);
                break;
            case 2:
                holder.tvStatus.setText("已完成");
                holder.btnSureCommit.setVisibility(View.GONE);
                break;
        }


        showSpecs(holder, position);


    }

    private void showSpecs(ViewHolder holder, int position) {
        // A null spec list shows no spec lines.
        List<OrderListResp.DataBean.ListSpecBean> listSpec = data.get(position).getListSpec();
        // Old lines are removed first because a recycled row may still hold another order's specs.
        holder.llSpec.removeAllViews();
        if (listSpec != null){
            // Shows at most the first two specs, e.g. five specs give two lines and one spec gives
            // one.
            int lp = Math.min(listSpec.size(), 2);
            for (int i=0; i<lp; i++){
                TextView tv = new TextView(context);
                // Each line reads property name, colon, then value with the unit appended
                // directly, e.g. height: 3m.
                tv.setText(listSpec.get(i).getPropertyName()+": "+listSpec.get(i).getValueName() +listSpec.get(i).getUnit());
                tv.setTextColor(context.getResources().getColor(R.color.color_8a8a8a));
                // The dimension is already in pixels, so the size is set in pixel units to avoid
                // scaling it twice.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.x18));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.x8), 0, 0);
                holder.llSpec.addView(tv, params);
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return data==null?0:data.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_variety_name)
        TextView tvVariety;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_two_bar_code_vlaue)
        TextView tvQRCode;
        @BindView(R.id.tv_tree_form_value)
        TextView tvTreeFormValue;
        @BindView(R.id.tv_plant_mode_value)
        TextView tvPlantModeValue;
        @BindView(R.id.btn_sure_commit)
        TextView btnSureCommit;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.tv_quantity)
        TextView tvQuantity;
        @BindView(R.id.tv_goods_quantity)
        TextView tvGoodsQuantity;
        @BindView(R.id.tv_garden_name)
        TextView tvGardenName;
        @BindView(R.id.ll_spec)
        LinearLayout llSpec;


        /**
         * Binding here fills every annotated field once per holder; later binds reuse these
         * references.
         */
        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Receives the order id of the row whose confirm button was pressed.
     */
    public interface OnConfirmOrderListener{
        void confirmOrder(int orderId);
    }
}
