package com.zennerel.app.product.adapter;

import android.content.Context;

import com.zennerel.app.common.OnRvItemClickListener;

/**
 * Seller menu, ids 0-8: 我的苗圃, 我的苗木, 编辑苗木, 采苗信息, 我的销售记录, 多多智库, 庚商取货, 入库, 出库.
 */
public class SellerStaticAdapter extends StaticMenuAdapter {

    public interface OnItemClickListener extends OnRvItemClickListener {
    }

    public SellerStaticAdapter(Context context) {
        super(context, "我的苗圃", "我的苗木", "编辑苗木", "采苗信息", "我的销售记录", "多多智库", "庚商取货", "入库", "出库");
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        setOnRvItemClickListener(listener);
    }
}
