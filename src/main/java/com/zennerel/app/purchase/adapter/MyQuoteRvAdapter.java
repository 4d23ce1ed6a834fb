/*
 * Adapter for quote rows, each with a header, a status, an embedded ExtendListView of lines and
 * totals. It reports ten rows. Binding a row builds a list of four equal Integer entries and hands
 * it to a MyQuoteLvAdapter, but only when that row's list view has no adapter yet.
 */
package com.zennerel.app.purchase.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.app.R;
import com.zennerel.app.widgets.ExtendListView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MyQuoteRvAdapter extends RecyclerView.Adapter<MyQuoteRvAdapter.ViewHolder> {

    private LayoutInflater mLayoutInfalte;

    private Context        context;

    public MyQuoteRvAdapter(Context context) {
        this.mLayoutInfalte = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInfalte.inflate(R.layout.item_my_quote_rv, null, true));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        List<Integer> datas = new ArrayList<>();
        datas.add(1);
        datas.add(1);
        datas.add(1);
        datas.add(1);
        // Holders are recycled, so this check keeps the first inner adapter a holder received
        // instead of replacing it on every bind.
        if (holder.listview.getAdapter() == null) {
            holder.listview.setAdapter(new MyQuoteLvAdapter(context,datas));
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on any data.
        return 10;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_garden_name)
        TextView      tvTitle;
        @BindView(R.id.tv_status)
        TextView       tvStatus;
        @BindView(R.id.item_head_rl)
        RelativeLayout itemHeadRl;
        @BindView(R.id.listview)
        ExtendListView listview;
        @BindView(R.id.tv_order_price)
        TextView       tvAccountValue;
        @BindView(R.id.tv_account_mark)
        TextView       tvAccountMark;
        @BindView(R.id.tv_account)
        TextView       tvAccount;
        @BindView(R.id.tv_quantity)
        TextView       tvQuantity;
        @BindView(R.id.button_rl)
        RelativeLayout buttonRl;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the nine @BindView fields from the row view through the matching ViewBinder's
            // lookups.
            ButterKnife.bind(this, itemView);
        }
    }
}
