package com.zennerel.app.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class ItemClick {

    private ItemClick() {
    }

    /**
     * A tap on the row reports the row's current position.
     */
    static void wire(final RecyclerView.ViewHolder holder, final OnRvItemClickListener listener) {
        if (listener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }
}
