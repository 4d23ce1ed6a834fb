/*
 * Spinner adapter for planting modes: each PlantModeResp bean is labelled by its name, supplied to
 * TextSpinnerAdapter through getText.
 */
package com.zennerel.app.product.adapter;

import android.content.Context;

import com.zennerel.app.common.TextSpinnerAdapter;
import com.zennerel.app.product.bean.PlantModeResp;

import java.util.List;

public class PlantModeSpinnerAdapter extends TextSpinnerAdapter<PlantModeResp.DataBean> {

    public PlantModeSpinnerAdapter(Context context, List<PlantModeResp.DataBean> list) {
        super(context, list);
    }

    @Override
    protected String getText(PlantModeResp.DataBean item) {
        return item.getName();
    }
}
