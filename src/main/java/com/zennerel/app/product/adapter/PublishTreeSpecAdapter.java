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
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.product.bean.SaveTreeReq;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one integer per spec property, keyed by list position: values maps a position to the
 * last number parsed from that row's field. Property ids are read from the list itself.
 */
public class PublishTreeSpecAdapter extends BaseAdapter<PublishSeedSpecResp.DataBean> {
    private SparseArray<Integer> values = new SparseArray<>();

    public PublishTreeSpecAdapter(Context context, List<PublishSeedSpecResp.DataBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when given; its previous listener is removed before a new one
        // bound to this position is attached.
        View view = convertView != null ? convertView
                : mLayoutInflater.inflate(R.layout.item_publish_tree_spec_codition, null, false);
        TextView tv = view.findViewById(R.id.tv_property_name);
        TextView tvUnit = view.findViewById(R.id.tv_unit);
        EditText editText = view.findViewById(R.id.et_value);
        tv.setText(mList.get(position).getName());
        tvUnit.setText(mList.get(position).getUnit());
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        Integer stored = values.get(position);
        editText.setText(stored == null ? "" : String.valueOf(stored));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // An emptied field also throws here, as do a decimal such as "2.5" and any
                    // number above 2147483647. An emptied field clears the stored value; in the
                    // other cases the last stored value stays.
                    values.put(position, Integer.parseInt(s.toString()));
                }catch (NumberFormatException e){
                    // empty input clears the stored value; non-numeric input keeps the previous value
                    if (s.length() == 0) values.remove(position);
                }

            }
        };
        editText.setTag(watcher);
        editText.addTextChangedListener(watcher);
        return view;
    }

    /**
     * Returns one SpecBean per list item, in list order. A row with no parsed number gets value 0.
     */
    public List<SaveTreeReq.SpecBean> getResult(){
        ArrayList<SaveTreeReq.SpecBean> data = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            SaveTreeReq.SpecBean dataBean = new SaveTreeReq.SpecBean();
            int value = 0;
            try {
                if (values!=null && values.get(i) != null) {
                    value = values.get(i,0);
                }
            }catch (NumberFormatException e){
                // value stays 0
            }
            dataBean.setPropertyId(mList.get(i).getId());
            dataBean.setValue(value);
            data.add(dataBean);
        }
        return data;
    }

    /**
     * Returns the message for the first required property whose value is 0, or null when there is
     * none. An entered 0 counts as unfilled.
     */
    public String check() {
        List<SaveTreeReq.SpecBean> result = getResult();
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).getValue() == 0&&mList.get(i).getRequired()==1) {
                return  mList.get(i).getName()+"为必填项";
            }
        }
        return null;
    }
}
