package com.zennerel.app.product.adapter;

import android.content.Context;

import com.zennerel.app.product.bean.PublishSeedFormResp;

import java.util.List;

public class SeedFormSpinnerAdapter extends TextSpinnerAdapter<PublishSeedFormResp.DataBean> {

    public SeedFormSpinnerAdapter(Context context, List<PublishSeedFormResp.DataBean> list) {
        super(context, list);
    }

    @Override
    String getText(PublishSeedFormResp.DataBean item) {
        return item.getName();
    }
}
