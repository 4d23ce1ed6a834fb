/*
 * RecyclerView adapter over CommonRecyclerHolder rows; it passes view holder creation and binding
 * to the subclass's getViewHolder and bindHolder.
 */
package com.zennerel.app.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zennerel.app.widgets.CommonRecyclerHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonRecyclerHolder> {

    protected Context context;
    protected LayoutInflater mLayoutInflater;
    /**
     * Kept by reference; a null list counts as empty in getItemCount.
     */
    protected List<T> mData;

    public CommonAdapter(Context context, List<T> data) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        mData = data;
    }

    /**
     * Called once per new row view; the subclass inflates the layout for this viewType.
     */
    protected abstract CommonRecyclerHolder getViewHolder(ViewGroup parent, int viewType);

    /**
     * Called on every bind; position indexes mData.
     */
    protected abstract void bindHolder(CommonRecyclerHolder holder, int position);

    @Override
    public CommonRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
