/*
 * ListView adapter that shows each seed spec of a product detail as a property name beside its
 * value and unit.
 */
package com.zennerel.app.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseAdapter;
import com.zennerel.app.product.bean.ProductDetailResp;
import com.zennerel.app.utils.StringUtil;

import java.util.List;

/**
 * The tree's specs, one row each: property name, then value and unit.
 */
public class ProductDetailLvAdapter extends BaseAdapter<ProductDetailResp.DataBean.SeedDataBean> {

    public ProductDetailLvAdapter(Context context, List<ProductDetailResp.DataBean.SeedDataBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates item_product_detail_lv only when the ListView offers no recycled row to reuse.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_product_detail_lv, parent, false);
        }
        // A missing value name becomes "暂无" but the unit is still appended, so no value with unit
        // "cm" reads "暂无cm"; the property name is set as given.
        ProductDetailResp.DataBean.SeedDataBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_property_name)).setText(bean.getPropertyName());
        ((TextView) convertView.findViewById(R.id.tv_value)).setText(StringUtil.getDefaultStr(bean.getValueName(), "暂无")
                + StringUtil.getDefaultStr(bean.getUnit(), ""));
        return convertView;
    }
}
