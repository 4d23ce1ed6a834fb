/*
 * Collects a minimum and a maximum number for each spec property from two text fields per list
 * row, and turns them into one filter entry per property. getView attaches watchers that parse
 * each field as a double into minValues or maxValues, keyed by the row's list position.
 * getSpecData later walks the list by the same positions and pairs each stored bound with that
 * item's property id. The two arrays are the only state the rows and getSpecData share.
 */
package com.zennerel.app.product.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseAdapter;
import com.zennerel.app.product.bean.SpecConditionResp;
import com.zennerel.app.product.bean.TreeListReq;
import com.zennerel.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecConditionAdapter extends BaseAdapter<SpecConditionResp.DataBean> {
    private final static String TAG = "SpecConditionAdapter";
    /**
     * Bounds are keyed by list position. A missing key means no bound is stored, and getSpecData
     * reports that as 0.
     */
    private SparseArray<Double> minValues = new SparseArray<>();
    private SparseArray<Double> maxValues = new SparseArray<>();
    public SpecConditionAdapter(Context context, List<SpecConditionResp.DataBean> list) {
        super(context, list);
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so the watchers
        // always go onto fresh fields. The fields are not refilled from the stored bounds, which
        // stay as they were until that row's text changes again.
        View view = mLayoutInflater.inflate(R.layout.item_product_search_spec, null);
        TextView tvName = view.findViewById(R.id.tv_property_name);
        EditText etMin = view.findViewById(R.id.et_min_value);
        EditText etMax = view.findViewById(R.id.et_max_value);
        tvName.setText(StringUtil.getDefaultStr(mList.get(position).getPropertyName(),""));
        etMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Double.parseDouble accepts decimals and exponents: "2.5" stores 2.5 and
                    // "1e3" stores 1000.0. Input such as "" or "-" throws.
                    maxValues.put(position,Double.parseDouble(s.toString()));
                } catch (NumberFormatException e) {
                    // empty input clears the bound; non-numeric input keeps the previous value
                    if (s.length() == 0) maxValues.remove(position);
                }
            }
        });
        etMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    minValues.put(position,Double.parseDouble(s.toString()));
                } catch (NumberFormatException e) {
                    // empty input clears the bound; non-numeric input keeps the previous value
                    if (s.length() == 0) minValues.remove(position);
                }
            }
        });
        return view;
    }

    public List<TreeListReq.SpecDataBean> getSpecData(){
        ArrayList<TreeListReq.SpecDataBean> dataList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            // Absent bounds default to 0, so an empty field and a typed "0" give the same entry.
            // For example, with only minValues {1: 3.5} and two items, item 0 gets min 0 and max
            // 0, and item 1 gets min 3.5 and max 0.
            double min = minValues.get(i, 0d);
            double max = maxValues.get(i, 0d);
            TreeListReq.SpecDataBean data = new TreeListReq.SpecDataBean();
            data.setMinValue(min);
            data.setMaxValue(max);
            data.setPropertyId(mList.get(i).getPropertyId());
            dataList.add(data);
        }
        return dataList;
    }
}
