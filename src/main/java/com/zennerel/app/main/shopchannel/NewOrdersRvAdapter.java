/*
 * Binds a list of grab orders to rows of item_grab_order_rv. ViewHolder.bind fills each row's
 * title, supply area and period, and onBindViewHolder then makes the row's grab text visible and
 * gives it a fresh click handler. A tap reports the row's current position, its order and the
 * tapped view to the listener set through setOnItemTvClickListener. Subclasses can call this bind
 * and then change the row, as FinishedOrdersRvAdapter does to hide the grab text.
 */
package com.zennerel.app.main.shopchannel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.common.AbstractRvAdapter;
import com.zennerel.app.main.shopchannel.bean.OrdersResp;
import com.zennerel.app.utils.StringUtil;

import java.util.List;

/**
 * Open grab orders; each row has a "抢单" text reported to OnItemTvClickListener. The list is kept by
 * reference, so callers may change it through getDatas() and notify.
 */
public class NewOrdersRvAdapter extends AbstractRvAdapter<NewOrdersRvAdapter.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private final List<OrdersResp.DataBean> datas;
    /**
     * May stay null; taps on the grab text are then ignored.
     */
    private OnItemTvClickListener onItemTvClickListener;

    public NewOrdersRvAdapter(Context context, List<OrdersResp.DataBean> datas) {
        mLayoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    public List<OrdersResp.DataBean> getDatas() {
        return datas;
    }

    public void setOnItemTvClickListener(OnItemTvClickListener onItemTvClickListener) {
        this.onItemTvClickListener = onItemTvClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_grab_order_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(datas.get(position));
        // Reset on every bind, so a recycled holder starts visible before any subclass changes it.
        holder.tvGrab.setVisibility(View.VISIBLE);
        holder.tvGrab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind, because the row may have
                // moved since. NO_POSITION, for a row being removed or a change not yet laid out,
                // is ignored.
                int pos = holder.getAdapterPosition();
                if (onItemTvClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemTvClickListener.onItemClick(pos, datas.get(pos), v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no bind runs against it.
        return datas == null ? 0 : datas.size();
    }

    public interface OnItemTvClickListener {
        void onItemClick(int pos, OrdersResp.DataBean data, View v);
    }

    /**
     * Row of a grab order: title, supply area and period.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvSupply;
        final TextView tvTime;
        final TextView tvGrab;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvSupply = (TextView) itemView.findViewById(R.id.tv_supply);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvGrab = (TextView) itemView.findViewById(R.id.tv_grab);
        }

        /**
         * Missing fields show as empty text after the fixed labels; for example, a null end time
         * gives 有效期：<start> 至 with nothing after it.
         */
        void bind(OrdersResp.DataBean order) {
            tvTitle.setText(StringUtil.getDefaultStr(order.getTitle(), ""));
            tvSupply.setText("供货地：" + StringUtil.getDefaultStr(order.getSupply(), ""));
            tvTime.setText("有效期：" + StringUtil.getDefaultStr(order.getNewStartTime(), "")
                    + " 至 " + StringUtil.getDefaultStr(order.getNewEndTime(), ""));
        }
    }
}
