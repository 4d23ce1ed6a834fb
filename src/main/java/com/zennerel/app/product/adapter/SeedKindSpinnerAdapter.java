/*
 * Adapts a list of second-level variety beans for a spinner, labelling each entry with its
 * VarietyName through the getText override of TextSpinnerAdapter.
 */
package com.zennerel.app.product.adapter;

import android.content.Context;

import com.zennerel.app.common.TextSpinnerAdapter;
import com.zennerel.app.product.bean.PublishSeedKindResp;

import java.util.List;

public class SeedKindSpinnerAdapter extends TextSpinnerAdapter<PublishSeedKindResp.DataBean> {

    public SeedKindSpinnerAdapter(Context context, List<PublishSeedKindResp.DataBean> list) {
        super(context, list);
    }

    @Override
    protected String getText(PublishSeedKindResp.DataBean item) {
        // A null VarietyName is passed on as is; no fallback text is put in here.
        return item.getVarietyName();
    }
}
