package com.zennerel.app.product.adapter;

import android.content.Context;
import android.view.View;

/**
 * Seller menu, ids 0-8: 我的苗圃, 我的苗木, 编辑苗木, 采苗信息, 我的销售记录, 多多智库, 庚商取货, 入库, 出库.
 */
public class SellerStaticAdapter extends StaticMenuAdapter {

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int id, View view);
    }

    public SellerStaticAdapter(Context context) {
        super(context, "我的苗圃", "我的苗木", "编辑苗木", "采苗信息", "我的销售记录", "多多智库", "庚商取货", "入库", "出库");
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    void onCellClick(int id, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(id, view);
        }
    }
}
