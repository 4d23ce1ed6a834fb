/*
 * Pager adapter that builds one centre-cropped ImageView per banner entry and loads its image with
 * Glide. A tap opens the banner's link and title in WebActivity. Pages are created in
 * instantiateItem and removed in destroyItem, and the view itself serves as each page's key.
 */
package com.zennerel.app.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zennerel.app.R;
import com.zennerel.app.WebActivity;
import com.zennerel.app.main.home.bean.BannerResp;
import com.zennerel.app.utils.StringUtil;

import java.util.List;

/**
 * One image per banner; a banner with a link opens it in WebActivity.
 */
public class BannerPagerAdapter extends PagerAdapter {

    /**
     * Kept as given; a null list yields zero pages.
     */
    private final List<BannerResp.DataBean> data;

    public BannerPagerAdapter(List<BannerResp.DataBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final BannerResp.DataBean banner = data.get(position);
        final Context context = container.getContext();
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The placeholder drawable shows until the image loads.
        Glide.with(context).load(banner.getImageUrl()).placeholder(R.drawable.image).into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A banner with an empty link does nothing on tap; otherwise the link and the
                // banner's title go to WebActivity under the keys "url" and "title".
                if (!StringUtil.isEmpty(banner.getLinkUrl())) {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", banner.getLinkUrl());
                    intent.putExtra("title", banner.getBannerTitle());
                    context.startActivity(intent);
                }
            }
        });
        // The pager expects the adapter to add the page view to the container itself; destroyItem
        // removes the same view.
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
