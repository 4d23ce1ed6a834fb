/*
 * Spinner adapter for gardens: each GardenListResp bean is labelled by its garden name, supplied
 * to TextSpinnerAdapter through getText.
 */
package com.zennerel.app.product.adapter;

import android.content.Context;

import com.zennerel.app.common.TextSpinnerAdapter;
import com.zennerel.app.product.bean.GardenListResp;

import java.util.List;

public class GardenSpinnerAdapter extends TextSpinnerAdapter<GardenListResp.DataBean> {

    public GardenSpinnerAdapter(Context context, List<GardenListResp.DataBean> list) {
        super(context, list);
    }

    @Override
    protected String getText(GardenListResp.DataBean item) {
        return item.getGardenName();
    }
}
