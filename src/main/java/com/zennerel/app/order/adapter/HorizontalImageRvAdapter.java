/*
 * Adapter that shows each ImageAdapter entry's picture in an image row, inflated from
 * item_exwarehouse_detail_rv and loaded through Glide.
 */
package com.zennerel.app.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zennerel.app.R;
import com.zennerel.app.common.CommonAdapter;
import com.zennerel.app.order.entity.ImageAdapter;
import com.zennerel.app.widgets.CommonRecyclerHolder;

import java.util.List;

/**
 * A strip of the pictures of an order or a delivery; a null list shows none.
 */
public class HorizontalImageRvAdapter extends CommonAdapter<ImageAdapter> {

    public HorizontalImageRvAdapter(Context context, List<ImageAdapter> data) {
        super(context, data);
    }

    @Override
    protected CommonRecyclerHolder getViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_exwarehouse_detail_rv, parent, false);
        return new CommonRecyclerHolder(v, this);
    }

    @Override
    protected void bindHolder(CommonRecyclerHolder holder, int position) {
        ImageView iv = (ImageView) holder.getView(R.id.iv);
        // override(300, 300) has Glide size each picture to 300 by 300 pixels instead of its full
        // size, and the placeholder drawable shows until it loads.
        Glide.with(context).load(mData.get(position).getImagePath()).override(300, 300).placeholder(R.drawable.image).into(iv);
    }
}
