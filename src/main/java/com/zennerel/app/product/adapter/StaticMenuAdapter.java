/*
 * Renders a fixed array of text labels as RecyclerView rows, one row per label, in the order a
 * subclass passes them to the constructor. The row count is the array length, and each bound row
 * shows labels[position] in the title view of item_static_menu.
 */
package com.zennerel.app.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.common.AbstractRvAdapter;

/**
 * Fixed menu cells of a variety home; a tap reports the cell's position.
 */
abstract class StaticMenuAdapter extends AbstractRvAdapter<StaticMenuAdapter.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private final String[] labels;

    StaticMenuAdapter(Context context, String... labels) {
        mLayoutInflater = LayoutInflater.from(context);
        // The varargs array is kept as given, so position n is the nth label; a call with no
        // labels gives zero rows.
        this.labels = labels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_static_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base class binds the row first, and only then is the title set.
        super.onBindViewHolder(holder, position);
        holder.tvTitle.setText(labels[position]);
    }

    @Override
    public int getItemCount() {
        // Row count and label lookup share this one array, so a bound position is always a valid
        // index.
        return labels.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.title_tv);
        }
    }
}
