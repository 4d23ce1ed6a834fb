/*
 * Lists purchase orders in a RecyclerView with their review status and a button that opens the
 * quote list for an approved order. The adapter itself is the one click listener for every row's
 * button. Each bind stores the purchase id in the button's tag, and onClick reads it back to build
 * the intent. The data list, context and inflater come from BaseRvAdapter.
 */
package com.zennerel.app.purchase.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.zennerel.app.purchase.bean.PurchaseListResp;
import com.zennerel.app.purchase.ui.QuoteListActivity;
import com.zennerel.app.utils.StringUtil;

import java.util.List;

public class PurchaseRvAdapter extends BaseRvAdapter<PurchaseListResp.DataBean, PurchaseRvAdapter.ViewHolder> implements View.OnClickListener {

    public PurchaseRvAdapter(Context context, List<? extends PurchaseListResp.DataBean> data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_mypurchase_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Glide.with(mContext).load(data.get(position).getImagePath()).placeholder(R.drawable.image).into(holder.iv);
        holder.tvTitle.setText(StringUtil.getDefaultStr(data.get(position).getTitle(), ""));
        holder.tvOddNumberVlaue.setText(StringUtil.getDefaultStr(data.get(position).getPurchaseNo(), ""));
        holder.tvSupplyValue.setText(StringUtil.getDefaultStr(data.get(position).getSupply(), ""));
        String availableTime = data.get(position).getAvailableTime();
        // Only the text before the first "T" is shown: a value of the form day-T-time keeps the
        // day part, a value with no T is kept whole, and null is passed on as null.
        holder.tvValidTimeValue.setText(StringUtil.getDefaultStr(availableTime == null ? null : availableTime.split("T")[0], ""));
        // String.valueOf is needed because setText with a bare int would treat the number as a
        // string resource id.
        holder.tvOfferNumber.setText(String.valueOf(data.get(position).getBidCount()));
        // One listener instance serves all rows, so the row is told apart only through the tag set
        // next.
        holder.tvQuoteCommit.setOnClickListener(this);
        // The purchase id is boxed into the tag here and cast back to Integer in onClick, so both
        // sides must use that type.
        holder.tvQuoteCommit.setTag(data.get(position).getPurchaseId());
        // Status 0 and 2 hide the button and 1 shows it. Any other value changes neither the
        // status text nor the button.
        switch (data.get(position).getAuthStatus()) {
            case 0:
                //未审核
                holder.tvStatusValue.setText("未审核");
                holder.tvStatusValue.setTextColor(mContext.getResources().getColor(R.color.font_pink));
                holder.tvQuoteCommit.setVisibility(View.GONE);
                break;
            case 1:
                //审核通过
                holder.tvStatusValue.setText("审核通过");
                holder.tvStatusValue.setTextColor(mContext.getResources().getColor(R.color.font_green));
                holder.tvQuoteCommit.setVisibility(View.VISIBLE);
                break;
            case 2:
                //审核失败
                holder.tvStatusValue.setText("审核失败");
                holder.tvStatusValue.setTextColor(mContext.getResources().getColor(R.color.font_red));
                holder.tvQuoteCommit.setVisibility(View.GONE);
                break;

        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_garden_name)
        TextView tvTitle;
        @BindView(R.id.tv_odd_number_vlaue)
        TextView tvOddNumberVlaue;
        @BindView(R.id.tv_supply_value)
        TextView tvSupplyValue;
        @BindView(R.id.tv_valid_time_value)
        TextView tvValidTimeValue;
        @BindView(R.id.tv_status_value)
        TextView tvStatusValue;
        @BindView(R.id.tv_offer_number)
        TextView tvOfferNumber;
        @BindView(R.id.tv_quote_commit)
        TextView tvQuoteCommit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View view) {
        // Within this adapter the listener is registered only on the quote button, so the
        // tv_quote_commit case is the one that runs.
        switch (view.getId()) {
            case R.id.tv_quote_commit:
                //我的采购 报价列表
                Intent intent = new Intent(mContext, QuoteListActivity.class);
                // Reads the purchase id that onBindViewHolder stored on this row's button.
                intent.putExtra("purchase_id_key", (Integer) view.getTag());
                mContext.startActivity(intent);
                break;
        }
    }
}
