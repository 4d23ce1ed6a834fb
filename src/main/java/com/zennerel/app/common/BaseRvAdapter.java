/*
 * RecyclerView adapter base that keeps its items in a mutable list; subclasses create and bind the
 * view holders. addData appends a page of items, and the caller then notifies the adapter.
 */
package com.zennerel.app.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items; its rows report their taps to an OnRvItemClickListener.
 */
public abstract class BaseRvAdapter<T, VH extends RecyclerView.ViewHolder> extends AbstractRvAdapter<VH> {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> data;

    @SuppressWarnings("unchecked")
    public BaseRvAdapter(Context context, List<? extends T> list) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        // A null list becomes an empty ArrayList so addData works; a non-null list is used as
        // given, so the caller and the adapter share it.
        data = list == null ? new ArrayList<T>() : (List<T>) list;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public List<T> getData() {
        return data;
    }

    public void addData(List<? extends T> list) {
        // Does not notify the adapter; callers follow it with notifyDataSetChanged, as showPage
        // and MyGardenActivity do.
        data.addAll(list);
    }
}
