package com.zennerel.app.purchase.adapter;

import android.content.Context;

import com.zennerel.app.common.TextSpinnerAdapter;
import com.zennerel.app.purchase.bean.DeliveryTypeResp;

import java.util.List;

/**
 * Spinner rows of the sell (stock-out) types; a position indexes the given list.
 */
public class DeliveryTypeSpAdapter extends TextSpinnerAdapter<DeliveryTypeResp.DataBean> {

    public DeliveryTypeSpAdapter(Context context, List<DeliveryTypeResp.DataBean> list) {
        super(context, list);
    }

    @Override
    protected String getText(DeliveryTypeResp.DataBean item) {
        return item.getSellTypeName();
    }
}
