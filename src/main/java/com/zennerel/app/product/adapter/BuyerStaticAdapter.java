package com.zennerel.app.product.adapter;

import android.content.Context;
import android.view.View;

import com.zennerel.app.utils.StringUtil;

/**
 * Buyer menu, positions 0-5: 求购, 我的发布, 我的订单, {variety}苗圃, 扫一扫, 多多智库.
 */
public class BuyerStaticAdapter extends StaticMenuAdapter {

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public BuyerStaticAdapter(Context context, String varietyName) {
        super(context, "求购", "我的发布", "我的订单", StringUtil.getDefaultStr(varietyName, "") + "苗圃", "扫一扫", "多多智库");
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    void onCellClick(int position, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, v);
        }
    }
}
