package com.zennerel.app.product.adapter;

import android.content.Context;

import com.zennerel.app.common.TextSpinnerAdapter;

import java.util.Arrays;

/**
 * Position 0 is "否" (0), position 1 is "是" (1): callers send the selected position as the flag.
 */
public class IsOrNoSpinnerAdapter extends TextSpinnerAdapter<String> {

    public IsOrNoSpinnerAdapter(Context context) {
        super(context, Arrays.asList("否", "是"));
    }

    @Override
    protected String getText(String item) {
        return item;
    }
}
