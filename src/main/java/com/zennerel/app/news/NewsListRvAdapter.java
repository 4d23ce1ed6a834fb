/*
 * Binds news items from the base adapter's data list to item_news_list_rv rows, one item per row,
 * with each picture loaded through Glide.
 */
package com.zennerel.app.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseRvAdapter;
import com.zennerel.app.news.bean.NewListResp;
import com.zennerel.app.utils.StringUtil;

import java.util.List;

/**
 * One news item per row: image, title, abstract, publish time and read count.
 */
public class NewsListRvAdapter extends BaseRvAdapter<NewListResp.DataBean, NewsListRvAdapter.ViewHolder> {

    public NewsListRvAdapter(Context context, List<? extends NewListResp.DataBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_news_list_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        NewListResp.DataBean dataBean = data.get(position);
        // Glide shows the placeholder drawable until the image at the item's path has loaded into
        // the row.
        Glide.with(mContext).load(dataBean.getImagePath()).placeholder(R.drawable.image).into(holder.iv);
        // A missing title or abstract is shown as "", the fallback passed to
        // StringUtil.getDefaultStr.
        holder.tvTitle.setText(StringUtil.getDefaultStr(dataBean.getNewsTitle(), ""));
        holder.tvAbstract.setText(StringUtil.getDefaultStr(dataBean.getNewsAbstract(), ""));
        // replace turns every "T" into a space, so a date-time with a T separator reads with a
        // space; a counter of 15 ends the text with "  阅读 15".
        holder.tvTime.setText(StringUtil.getDefaultStr(dataBean.getCreateTime(), "").replace("T", " ")
                + "  阅读 " + dataBean.getCounter());
    }

    /**
     * Looks up each row's four views once when the holder is created, so binding reuses them
     * without searching the view tree.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tvTitle;
        TextView tvAbstract;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvAbstract = (TextView) itemView.findViewById(R.id.tv_abstract);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
