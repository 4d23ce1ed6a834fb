package com.zennerel.app.purchase.adapter;

import android.content.Context;

import com.zennerel.app.product.bean.TreeListResp;
import com.zennerel.app.tree.adapter.MyTreeRvAdapter;

import java.util.List;

/**
 * Trees offered in a quote, in the rows of my trees; a null list shows no rows.
 */
public class SubmitQuoteRvAdapter extends MyTreeRvAdapter {

    public SubmitQuoteRvAdapter(Context context, List<? extends TreeListResp.DataBean> data) {
        super(context, data);
    }
}
