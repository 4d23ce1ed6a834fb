package com.zennerel.app.purchase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseAdapter;
import com.zennerel.app.purchase.bean.DeliveryTypeResp;

import java.util.List;

/**
 * Spinner rows of the sell (stock-out) types; a position indexes the given list.
 */
public class DeliveryTypeSpAdapter extends BaseAdapter<DeliveryTypeResp.DataBean> {

    public DeliveryTypeSpAdapter(Context context, List<DeliveryTypeResp.DataBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_spinner, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.title_tv)).setText(mList.get(position).getSellTypeName());
        return convertView;
    }
}
