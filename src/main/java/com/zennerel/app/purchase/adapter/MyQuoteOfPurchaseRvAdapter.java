/*
 * Shows a list of purchase quotes, one row per MyQuoteResp.DataBean, with a picture, garden name,
 * variety, tree form, planting method, price and quantity. Row views are inflated here and their
 * fields are filled through ButterKnife in ViewHolder. The texts are then set from the item at the
 * bound position in the inherited data list.
 */
package com.zennerel.app.purchase.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseRvAdapter;
import com.zennerel.app.purchase.bean.MyQuoteResp;
import com.zennerel.app.utils.StringUtil;

import java.util.List;

/**
 * 采购报价发布记录
 */
public class MyQuoteOfPurchaseRvAdapter extends BaseRvAdapter<MyQuoteResp.DataBean, MyQuoteOfPurchaseRvAdapter.ViewHolder> {

    public MyQuoteOfPurchaseRvAdapter(Context mContext,List<? extends MyQuoteResp.DataBean> list) {
        super(mContext,list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout parameters
        // while leaving the attaching to the RecyclerView.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_my_quote_of_purchase_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        MyQuoteResp.DataBean itemData = data.get(position);

        // The placeholder drawable stays in the image view until the picture at the item's path
        // has loaded.
        Glide.with(mContext).load(itemData.getImagePath()).placeholder(R.drawable.image).into(holder.iv);
        holder.tvGardenName.setText(StringUtil.getDefaultStr(itemData.getGardenName(),""));
        holder.tvVarietyName.setText("品种: " + StringUtil.getDefaultStr(itemData.getVarietyName(),""));
        holder.tvTreeForm.setText("形态: " + StringUtil.getDefaultStr(itemData.getFormName(),""));
        holder.tvPlantMode.setText("种植方式: " + StringUtil.getDefaultStr(itemData.getPlantName(),""));
        // Price and quantity are made into text by concatenation before the default lookup, then
        // prefixed with ¥ and x.
        holder.tvPrice.setText("¥" + StringUtil.getDefaultStr(itemData.getPrice()+"",""));
        holder.tvQuantity.setText("x" + StringUtil.getDefaultStr(itemData.getQuantity()+"",""));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_garden_name)
        TextView  tvGardenName;
        @BindView(R.id.tv_variety_name)
        TextView  tvVarietyName;
        @BindView(R.id.tv_tree_form)
        TextView  tvTreeForm;
        @BindView(R.id.tv_plant_mode)
        TextView  tvPlantMode;
        @BindView(R.id.tv_price)
        TextView  tvPrice;
        @BindView(R.id.tv_quantity)
        TextView  tvQuantity;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from the inflated row, so a missing view fails here
            // rather than in onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
