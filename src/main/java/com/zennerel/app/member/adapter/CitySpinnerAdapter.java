package com.zennerel.app.member.adapter;

import android.content.Context;

import com.zennerel.app.common.TextSpinnerAdapter;
import com.zennerel.app.member.bean.ProvinceBean;

import java.util.List;

/**
 * Spinner rows of city names; a position indexes the given list.
 */
public class CitySpinnerAdapter extends TextSpinnerAdapter<ProvinceBean.ChildBean> {

    public CitySpinnerAdapter(Context context, List<ProvinceBean.ChildBean> list) {
        super(context, list);
    }

    @Override
    protected String getText(ProvinceBean.ChildBean item) {
        return item.getName();
    }
}
