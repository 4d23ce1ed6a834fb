/*
 * Binds help entries to rows of item_help_list_rv, each showing only the entry's title. The data
 * list and mLayoutInflater come from BaseRvAdapter. HelpListActivity registers a row-click
 * listener on this adapter and reads getHelpId from the tapped entry.
 */
package com.zennerel.app.about.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.about.bean.HelpListResp;
import com.zennerel.app.common.BaseRvAdapter;
import com.zennerel.app.utils.StringUtil;

import java.util.List;

/**
 * One help entry per row: its question.
 */
public class HelpListRvAdapter extends BaseRvAdapter<HelpListResp.DataBean, HelpListRvAdapter.ViewHolder> {

    public HelpListRvAdapter(Context context, List<? extends HelpListResp.DataBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_help_list_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base binding runs first, so any work the base adapter does for each row still
        // happens.
        super.onBindViewHolder(holder, position);
        // StringUtil.getDefaultStr is given an empty string as the fallback for the title.
        holder.tvTitle.setText(StringUtil.getDefaultStr(data.get(position).getTitle(), ""));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
