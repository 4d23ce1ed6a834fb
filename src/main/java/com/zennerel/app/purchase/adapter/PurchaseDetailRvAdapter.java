/*
 * Shows a list of CustomMap entries as rows of item_key_value, with the key on the left and the
 * value on the right. The base adapter holds the list and the inflater. The super call in
 * onBindViewHolder lets the base do its own row binding first, and a null value shows as blank
 * text.
 */
package com.zennerel.app.purchase.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseRvAdapter;
import com.zennerel.app.purchase.entity.CustomMap;
import com.zennerel.app.utils.StringUtil;

import java.util.List;

/**
 * Label/value rows of one tab of the purchase form page.
 */
public class PurchaseDetailRvAdapter extends BaseRvAdapter<CustomMap, PurchaseDetailRvAdapter.ViewHolder> {

    public PurchaseDetailRvAdapter(Context context, List<CustomMap> data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_key_value, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base class binds the row first; then the key and value are set.
        super.onBindViewHolder(holder, position);
        holder.tvKey.setText(data.get(position).getKey());
        // A null value shows as an empty string; the key is set as is.
        holder.tvValue.setText(StringUtil.getDefaultStr(data.get(position).getValue(), ""));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvKey;
        TextView tvValue;

        ViewHolder(View itemView) {
            super(itemView);
            tvKey = (TextView) itemView.findViewById(R.id.tv_key);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }
}
