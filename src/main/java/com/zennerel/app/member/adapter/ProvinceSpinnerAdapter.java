package com.zennerel.app.member.adapter;

import android.content.Context;

import com.zennerel.app.common.TextSpinnerAdapter;
import com.zennerel.app.member.bean.ProvinceBean;

import java.util.List;

/**
 * Spinner rows of province names; a position indexes the given list.
 */
public class ProvinceSpinnerAdapter extends TextSpinnerAdapter<ProvinceBean> {

    public ProvinceSpinnerAdapter(Context context, List<ProvinceBean> list) {
        super(context, list);
    }

    @Override
    protected String getText(ProvinceBean item) {
        return item.getName();
    }
}
