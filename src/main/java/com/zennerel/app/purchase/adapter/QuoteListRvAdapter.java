/*
 * Binds each quote (a QuoteListResp DataBean) to a card row: the first seed row supplies the
 * garden name and review status, all seed rows supply the item count and the price total, and a
 * nested list shows the rows themselves. The confirm button turns the row's seed rows into
 * GenerateOrderFromQuoteReq.BidsBean items and passes them, with the quote's bid id, to the single
 * registered OnGenerateOrderListener. Beyond that listener the adapter keeps no state of its own;
 * the data list, context and inflater are inherited from BaseRvAdapter, and views arrive through
 * the ButterKnife-bound ViewHolder.
 */
package com.zennerel.app.purchase.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseRvAdapter;
import com.zennerel.app.purchase.bean.GenerateOrderFromQuoteReq;
import com.zennerel.app.purchase.bean.QuoteListResp.DataBean;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.widgets.ExtendListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 报价列表适配器。
 */

public class QuoteListRvAdapter extends BaseRvAdapter<DataBean, QuoteListRvAdapter.ViewHolder> {
    /**
     * Only one listener is held; a later setter call replaces it, and while it is null confirm
     * clicks have no effect outside the adapter.
     */
    private OnGenerateOrderListener onGenerateOrderListener;

    public void setOnGenerateOrderListener(OnGenerateOrderListener onGenerateOrderListener) {
        this.onGenerateOrderListener = onGenerateOrderListener;
    }

    /**
     * Receives the quote's bid id and one BidsBean per seed row, in the row order of the quote.
     */
    public interface OnGenerateOrderListener {
        void onGenerateOrderClickListener(int bidId, List<GenerateOrderFromQuoteReq.BidsBean> bids);
    }

    public QuoteListRvAdapter(Context context, List<? extends DataBean> data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_quote_list_rv, null, true));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // position must lie within the inherited data list.
        DataBean itemData = data.get(position);

        //采购单的大概信息
        List<DataBean.SeedDataBean> seedDataList = itemData.getSeedData();
        //苗圃名称
        holder.tvTitle.setText(StringUtil.getDefaultStr(seedDataList != null && seedDataList.size() > 0 ? seedDataList.get(0).getGardenName() : "", ""));
        // Status, item count and total are written only when there is at least one seed row. With
        // an empty or null list these views are cleared.
        if (itemData.getSeedData() != null && itemData.getSeedData().size() != 0) {

            //报价状态
            int authStatus = 0;
            if (seedDataList.size() > 0) {
                authStatus = seedDataList.get(0).getAuthStatus();
            }
            // 0 shows "not reviewed", 1 "approved" and 2 "rejected", each with its own text color;
            // any other value leaves the text and color as they were, which on a recycled holder
            // means those of the last row bound to it.
            switch (authStatus) {
                case 0:
                    holder.tvStatus.setText("未审核");
                    holder.tvStatus.setTextColor(0xff686868);
                    break;
                case 1:
                    holder.tvStatus.setText("审核通过");
                    holder.tvStatus.setTextColor(0xff2aca85);
                    break;
                case 2:
                    holder.tvStatus.setText("审核失败");
                    holder.tvStatus.setTextColor(0xfff7434c);
                    break;
                default:
                    break;
            }
            //商品总数量
            holder.tvQuantity.setText("共" + itemData.getSeedData().size() + "商品");
            //订单总额
            BigDecimal account = BigDecimal.ZERO;
            // The total is the sum of quantity × price, summed in decimal. For
            // example, 3 at 12.5 plus 2 at 10.0 gives 57.5. The plain decimal string is shown,
            // so 60 shows as "60.0".
            for (int i = 0; i < itemData.getSeedData().size(); i++) {
                int quantity = itemData.getSeedData().get(i).getQuantity();
                double price = itemData.getSeedData().get(i).getPrice();
                // BigDecimal.valueOf(double) goes through the double's shortest decimal string, so
                // a price of 12.5 enters as exactly 12.5 and not as a long binary expansion.
                account = account.add(BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(quantity)));
            }
            holder.tvAccountValue.setText(account.toPlainString());
        } else {
            // These resets stop a recycled holder from keeping the previous quote's status, count
            // or total.
            holder.tvStatus.setText("");
            holder.tvQuantity.setText("共0商品");
            holder.tvAccountValue.setText("");
        }

        // A new listener is set on every bind, so the button always refers to the quote currently
        // shown in this holder.
        holder.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<GenerateOrderFromQuoteReq.BidsBean> bids = new ArrayList<>();
                List<DataBean.SeedDataBean> seedData = itemData.getSeedData();
                // A null seed list yields an empty bids list, which is still passed on; otherwise
                // each seed row becomes one bid carrying its quantity and bid seed id.
                for (int i = 0; seedData != null && i < seedData.size(); i++) {
                    GenerateOrderFromQuoteReq.BidsBean bid = new GenerateOrderFromQuoteReq.BidsBean();
                    bid.setQuantity(seedData.get(i).getQuantity());
                    bid.setBidSeedId(itemData.getSeedData().get(i).getBidSeedId());
                    bids.add(bid);
                }
                if (onGenerateOrderListener != null) {
                    onGenerateOrderListener.onGenerateOrderClickListener(itemData.getBidId(), bids);
                }
            }
        });

        // A fresh nested adapter is created on every bind, replacing whatever adapter a recycled
        // holder had.
        holder.listview.setAdapter(new QuoteListLvAdapter(mContext, itemData.getSeedData()));

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_garden_name)
        TextView tvTitle;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.item_head_rl)
        RelativeLayout itemHeadRl;
        @BindView(R.id.listview)
        ExtendListView listview;
        @BindView(R.id.btn_sure_commit)
        TextView btnSure;
        @BindView(R.id.tv_order_price)
        TextView tvAccountValue;
        @BindView(R.id.tv_account_mark)
        TextView tvAccountMark;
        @BindView(R.id.tv_account)
        TextView tvAccount;
        @BindView(R.id.tv_quantity)
        TextView tvQuantity;
        @BindView(R.id.button_rl)
        RelativeLayout buttonRl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
