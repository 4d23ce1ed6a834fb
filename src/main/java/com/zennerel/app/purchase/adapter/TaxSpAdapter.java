package com.zennerel.app.purchase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseAdapter;
import com.zennerel.app.purchase.entity.Tax;

import java.util.List;

/**
 * Spinner rows of the tax choices, each showing its message.
 */
public class TaxSpAdapter extends BaseAdapter<Tax> {

    public TaxSpAdapter(Context context, List<Tax> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_spinner, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.title_tv)).setText(mList.get(position).getMsg());
        return convertView;
    }
}
