package com.zennerel.app.widgets;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.zennerel.app.common.CommonAdapter;

/**
 * Holder of CommonAdapter rows; views found by id are kept for the next bind.
 */
public class CommonRecyclerHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public CommonRecyclerHolder(View itemView, CommonAdapter adapter) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
