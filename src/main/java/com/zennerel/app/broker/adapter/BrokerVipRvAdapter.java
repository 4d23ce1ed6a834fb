/*
 * Binds signed brokers to the item_members_rv row layout, which holds a head image and four text
 * views. The holder maps name, main varieties, address and phone onto tv_garden_name, tv_variety,
 * tv_place and tv_contact. It sets a fixed image once per holder, because no bean carries a
 * picture. Binding puts a label before each text except the name, with 暂无 as the
 * StringUtil.getDefaultStr fallback; the name's fallback is an empty string.
 */
package com.zennerel.app.broker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.broker.bean.BrokerVipResp;
import com.zennerel.app.common.BaseRvAdapter;
import com.zennerel.app.utils.StringUtil;

import java.util.List;

/**
 * Signed brokers: name, main varieties, address and phone, on the rows of the members list.
 */
public class BrokerVipRvAdapter extends BaseRvAdapter<BrokerVipResp.Bean, BrokerVipRvAdapter.ViewHolder> {

    public BrokerVipRvAdapter(Context context, List<? extends BrokerVipResp.Bean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_members_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base binding runs first, so any work the base adapter does for each row, which
        // BrokerVipActivity relies on for row taps, still happens.
        super.onBindViewHolder(holder, position);
        BrokerVipResp.Bean bean = data.get(position);
        holder.tvName.setText(StringUtil.getDefaultStr(bean.getMemberName(), ""));
        // Example: a bean whose EnterpriseBiz falls back shows 主营品种：暂无.
        holder.tvBiz.setText("主营品种：" + StringUtil.getDefaultStr(bean.getEnterpriseBiz(), "暂无"));
        holder.tvAddress.setText("地址：" + StringUtil.getDefaultStr(bean.getEnterpriseAddr(), "暂无"));
        holder.tvPhone.setText("电话：" + StringUtil.getDefaultStr(bean.getMemberPhone(), "暂无"));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvBiz;
        final TextView tvAddress;
        final TextView tvPhone;

        ViewHolder(View itemView) {
            super(itemView);
            // a broker has no head portrait in the list
            ((ImageView) itemView.findViewById(R.id.iv_head)).setImageResource(R.drawable.image);
            tvName = (TextView) itemView.findViewById(R.id.tv_garden_name);
            tvBiz = (TextView) itemView.findViewById(R.id.tv_variety);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_place);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_contact);
        }
    }
}
