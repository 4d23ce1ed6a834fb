/*
 * Spinner adapter that shows one text per item, taken from getText, in an item_spinner row.
 */
package com.zennerel.app.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerel.app.R;

import java.util.List;

/**
 * Spinner rows of one text each (item_spinner); the selected position is the index in the list.
 */
public abstract class TextSpinnerAdapter<T> extends BaseAdapter<T> {

    protected TextSpinnerAdapter(Context context, List<T> list) {
        super(context, list);
    }

    /**
     * The label for one item, written into title_tv.
     */
    protected abstract String getText(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_spinner, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.title_tv)).setText(getText(getItem(position)));
        return convertView;
    }
}
