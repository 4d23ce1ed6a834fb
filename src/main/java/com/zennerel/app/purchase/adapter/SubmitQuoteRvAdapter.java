package com.zennerel.app.purchase.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseRvAdapter;
import com.zennerel.app.product.bean.TreeListResp;
import com.zennerel.app.utils.StringUtil;

import java.util.List;

/**
 * Trees offered in a quote (item_my_tree_rv rows); a null list shows no rows.
 */
public class SubmitQuoteRvAdapter extends BaseRvAdapter<TreeListResp.DataBean, SubmitQuoteRvAdapter.ViewHolder> {

    public SubmitQuoteRvAdapter(Context context, List<? extends TreeListResp.DataBean> data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_my_tree_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TreeListResp.DataBean itemData = data.get(position);
        holder.tvTitle.setText(StringUtil.getDefaultStr(itemData.getVarietyName(), ""));
        holder.tvQRCode.setText(StringUtil.getDefaultStr(itemData.getQRCode(), ""));
        holder.tvTreeFormValue.setText(StringUtil.getDefaultStr(itemData.getFormName(), ""));
        holder.tvPlantModeValue.setText(StringUtil.getDefaultStr(itemData.getPlantName(), ""));
        holder.tvSumNumber.setText(itemData.getQuantity() + "棵");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvQRCode;
        TextView tvTreeFormValue;
        TextView tvPlantModeValue;
        TextView tvSumNumber;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_garden_name);
            tvQRCode = (TextView) itemView.findViewById(R.id.tv_two_bar_code_vlaue);
            tvTreeFormValue = (TextView) itemView.findViewById(R.id.tv_tree_form_value);
            tvPlantModeValue = (TextView) itemView.findViewById(R.id.tv_plant_mode_value);
            tvSumNumber = (TextView) itemView.findViewById(R.id.tv_sum_number);
        }
    }
}
