/*
 * Base ListView adapter over a list the caller owns; subclasses supply getView.
 */
package com.zennerel.app.common;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected List<T> mList;
    protected LayoutInflater mLayoutInflater;

    public BaseAdapter(Context context, List<T> list) {
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is never asked for a row.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position.
        return position;
    }
}
