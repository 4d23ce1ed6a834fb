/*
 * Fixed six-entry menu built on StaticMenuAdapter, with the fourth label made from the variety
 * name.
 */
package com.zennerel.app.product.adapter;

import android.content.Context;

import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.utils.StringUtil;

/**
 * Buyer menu, positions 0-5: 求购, 我的发布, 我的订单, {variety}苗圃, 扫一扫, 多多智库.
 */
public class BuyerStaticAdapter extends StaticMenuAdapter {

    public interface OnItemClickListener extends OnRvItemClickListener {
    }

    public BuyerStaticAdapter(Context context, String varietyName) {
        // With "" as the fallback for a missing variety name, the fourth label can be just "苗圃".
        super(context, "求购", "我的发布", "我的订单", StringUtil.getDefaultStr(varietyName, "") + "苗圃", "扫一扫", "多多智库");
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        setOnRvItemClickListener(listener);
    }
}
