package com.zennerel.app.main.shopchannel;

import android.content.Context;
import android.view.View;

import com.zennerel.app.main.shopchannel.bean.OrdersResp;

import java.util.List;

/**
 * Finished grab orders, in the rows of NewOrdersRvAdapter without the "抢单" text.
 */
public class FinishedOrdersRvAdapter extends NewOrdersRvAdapter {

    public FinishedOrdersRvAdapter(Context context, List<OrdersResp.DataBean> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.tvGrab.setVisibility(View.GONE);
    }
}
