/*
 * Grid adapter for the variety lists: each cell shows a variety name in one TextView. Callers swap
 * the list with setData, which redraws the grid. The expanded flag only changes the label of the
 * expand cell. It is read at bind time, so it must be set before setData for the label to follow.
 */
package com.zennerel.app.main.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.common.AbstractRvAdapter;
import com.zennerel.app.main.home.bean.VarietyResp;

import java.util.List;

/**
 * Variety grid of the home screens. The item with VarietyCode "expand" is the expand/collapse cell.
 */
public class HomeRecycleViewAdapter extends AbstractRvAdapter<HomeRecycleViewAdapter.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    /**
     * Replaced as a whole by setData; a null list gives an empty grid.
     */
    private List<VarietyResp.Data> data;
    private boolean expanded;

    public HomeRecycleViewAdapter(Context context, List<VarietyResp.Data> data) {
        mLayoutInflater = LayoutInflater.from(context);
        this.data = data;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        // Does not redraw; only setData calls notifyDataSetChanged.
        this.expanded = expanded;
    }

    public void setData(List<VarietyResp.Data> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public VarietyResp.Data getItem(int position) {
        // Positions refer to the list currently shown.
        return data.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_home_variety, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        VarietyResp.Data item = data.get(position);
        // Comparing from the constant side means a variety with a null code is shown as an
        // ordinary variety.
        if ("expand".equals(item.getVarietyCode())) {
            // The label follows the flag at bind time.
            holder.tvName.setText(expanded ? "收起" : "更多");
        } else {
            holder.tvName.setText(item.getVarietyName());
        }
    }

    @Override
    public int getItemCount() {
        // Zero items while the list is null, so the grid shows nothing instead of reading a
        // missing list.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_variety_name);
        }
    }
}
