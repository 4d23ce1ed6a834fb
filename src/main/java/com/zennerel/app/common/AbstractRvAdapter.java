package com.zennerel.app.common;

import android.support.v7.widget.RecyclerView;

/**
 * A list adapter that keeps its own data; its rows report their taps to an OnRvItemClickListener.
 */
public abstract class AbstractRvAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private OnRvItemClickListener onRvItemClickListener;

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ItemClick.wire(holder, onRvItemClickListener);
    }

    public void setOnRvItemClickListener(OnRvItemClickListener listener) {
        onRvItemClickListener = listener;
    }
}
