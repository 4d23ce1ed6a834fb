/*
 * Spinner adapter for filter conditions: TextSpinnerAdapter shows the given beans, and getText
 * supplies each bean's value name as its label.
 */
package com.zennerel.app.product.adapter;

import android.content.Context;

import com.zennerel.app.common.TextSpinnerAdapter;
import com.zennerel.app.product.bean.FilterConditionResp;

import java.util.List;

public class FilterConditionAdapter extends TextSpinnerAdapter<FilterConditionResp.DataBean> {

    public FilterConditionAdapter(Context context, List<FilterConditionResp.DataBean> list) {
        super(context, list);
    }

    @Override
    protected String getText(FilterConditionResp.DataBean item) {
        return item.getValueName();
    }
}
