package com.zennerel.app.purchase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseAdapter;

import java.util.List;

/**
 * Tree rows (item_quote_list_lv) inside a row of the deprecated MyQuoteRvAdapter, which hands it
 * placeholder entries.
 */
public class MyQuoteLvAdapter extends BaseAdapter<Integer> {

    public MyQuoteLvAdapter(Context context, List<Integer> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_quote_list_lv, parent, false);
        }
        return convertView;
    }
}
