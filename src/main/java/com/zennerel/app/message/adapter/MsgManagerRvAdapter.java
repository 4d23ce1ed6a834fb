/*
 * Adapter that inflates the platform's single-line text rows but reports zero items, so a
 * RecyclerView bound to it draws nothing.
 */
package com.zennerel.app.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zennerel.app.common.AbstractRvAdapter;

/**
 * Rows of the message list. No endpoint or bean delivers messages, so the list is empty.
 */
public class MsgManagerRvAdapter extends AbstractRvAdapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mLayoutInflater;

    public MsgManagerRvAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row; passing false leaves attaching it to the RecyclerView.
        return new RecyclerView.ViewHolder(mLayoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
