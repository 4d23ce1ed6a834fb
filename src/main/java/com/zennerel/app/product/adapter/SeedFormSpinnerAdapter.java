/*
 * Adapts a list of seedling-form beans for a spinner, labelling each entry with its Name through
 * the getText override of TextSpinnerAdapter.
 */
package com.zennerel.app.product.adapter;

import android.content.Context;

import com.zennerel.app.common.TextSpinnerAdapter;
import com.zennerel.app.product.bean.PublishSeedFormResp;

import java.util.List;

public class SeedFormSpinnerAdapter extends TextSpinnerAdapter<PublishSeedFormResp.DataBean> {

    public SeedFormSpinnerAdapter(Context context, List<PublishSeedFormResp.DataBean> list) {
        super(context, list);
    }

    @Override
    protected String getText(PublishSeedFormResp.DataBean item) {
        // A null Name is passed on as is; no fallback text is put in here.
        return item.getName();
    }
}
