package com.zennerel.app.main.shopchannel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennerel.app.R;
import com.zennerel.app.common.AbstractRvAdapter;
import com.zennerel.app.main.shopchannel.bean.OrdersResp;

import java.util.List;

/**
 * Finished grab orders, in the rows of NewOrdersRvAdapter without the "抢单" text.
 */
public class FinishedOrdersRvAdapter extends AbstractRvAdapter<NewOrdersRvAdapter.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private final List<OrdersResp.DataBean> datas;

    public FinishedOrdersRvAdapter(Context context, List<OrdersResp.DataBean> datas) {
        mLayoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    public List<OrdersResp.DataBean> getDatas() {
        return datas;
    }

    @Override
    public NewOrdersRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewOrdersRvAdapter.ViewHolder(mLayoutInflater.inflate(R.layout.item_grab_order_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(NewOrdersRvAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(datas.get(position));
        holder.tvGrab.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
