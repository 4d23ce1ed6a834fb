package com.zennerel.app.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A list adapter that keeps its own data; its rows report their taps to an OnRvItemClickListener.
 */
public abstract class AbstractRvAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private OnRvItemClickListener onRvItemClickListener;

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        if (onRvItemClickListener == null) {
            return;
        }
        // A tap on the row reports the row's current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRvItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    public void setOnRvItemClickListener(OnRvItemClickListener listener) {
        onRvItemClickListener = listener;
    }
}
