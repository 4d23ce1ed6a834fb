package com.zennerel.app.member.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseAdapter;
import com.zennerel.app.member.bean.ProvinceBean;

import java.util.List;

/**
 * Spinner rows of city names; a position indexes the given list.
 */
public class CitySpinnerAdapter extends BaseAdapter<ProvinceBean.ChildBean> {

    public CitySpinnerAdapter(Context context, List<ProvinceBean.ChildBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_spinner, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.title_tv)).setText(mList.get(position).getName());
        return convertView;
    }
}
