/*
 * ListView adapter that turns each spec of an order detail into a key and value text pair.
 */
package com.zennerel.app.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseAdapter;
import com.zennerel.app.order.bean.OrderDetailResp;
import com.zennerel.app.utils.StringUtil;

import java.util.List;

/**
 * The specs of an ordered tree, one "name: value unit" row each; a null list shows none.
 */
public class SpecLvAdapter extends BaseAdapter<OrderDetailResp.DataBean.ListSpecBean> {

    public SpecLvAdapter(Context context, List<OrderDetailResp.DataBean.ListSpecBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row from the ListView is reused, and item_key_value is inflated only when
        // none is offered.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_key_value, parent, false);
        }
        // An empty value name shows "暂无" with no unit; otherwise the unit follows the value
        // directly, so value "5" with unit "cm" reads "5cm".
        OrderDetailResp.DataBean.ListSpecBean spec = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_key)).setText(StringUtil.getDefaultStr(spec.getPropertyName(), ""));
        ((TextView) convertView.findViewById(R.id.tv_value)).setText(StringUtil.isEmpty(spec.getValueName()) ? "暂无"
                : spec.getValueName() + StringUtil.getDefaultStr(spec.getUnit(), ""));
        return convertView;
    }
}
