package com.zennerel.app.purchase.adapter;

import android.content.Context;

import com.zennerel.app.common.TextSpinnerAdapter;
import com.zennerel.app.purchase.entity.Tax;

import java.util.List;

/**
 * Spinner rows of the tax choices, each showing its message.
 */
public class TaxSpAdapter extends TextSpinnerAdapter<Tax> {

    public TaxSpAdapter(Context context, List<Tax> list) {
        super(context, list);
    }

    @Override
    protected String getText(Tax item) {
        return item.getMsg();
    }
}
