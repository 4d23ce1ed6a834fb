/*
 * Fills one ListView row for each quoted seedling in a quote list and reuses row views through
 * convertView. getView inflates a row and stores a ViewHolder as its tag only when no view is
 * recycled, then rewrites every text on each call. Up to three spec strings go into the fixed tv1
 * to tv3 slots. The data and inflater come from BaseAdapter's mList and mLayoutInflater.
 */
package com.zennerel.app.purchase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseAdapter;
import com.zennerel.app.entity.SpecTreeMo;
import com.zennerel.app.purchase.bean.QuoteListResp;
import com.zennerel.app.utils.StringUtil;

import java.util.List;

/**
 * 报价列表Adapter
 */
public class QuoteListLvAdapter extends BaseAdapter<QuoteListResp.DataBean.SeedDataBean> {
    public QuoteListLvAdapter(Context context, List<QuoteListResp.DataBean.SeedDataBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row gets its ViewHolder stored as its tag, and a recycled row gets it back from
        // the tag, so the view lookups run once per row view.
        if (convertView == null) {
            // With a null parent, the root's layout attributes are not applied against the list
            // when inflating.
            convertView = mLayoutInflater.inflate(R.layout.item_quote_list_lv, null, false);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Glide loads the image asynchronously with R.drawable.image as placeholder, using the
        // inflater's context.
        Glide.with(mLayoutInflater.getContext()).load(mList.get(position).getImagePath()).placeholder(R.drawable.image).into(viewHolder.iv);
        viewHolder.tvTitle.setText(StringUtil.getDefaultStr(mList.get(position).getVarietyName(), ""));
        viewHolder.tvQRCode.setText(StringUtil.getDefaultStr(mList.get(position).getQRCode(), ""));
        // A quantity of 3 produces "x3".
        viewHolder.tvQuantity.setText(StringUtil.getDefaultStr("x" + mList.get(position).getQuantity(), ""));
        viewHolder.tvTreeFormValue.setText(StringUtil.getDefaultStr(mList.get(position).getFormName(), ""));
        viewHolder.tvPlantModeValue.setText(StringUtil.getDefaultStr(mList.get(position).getPlantName(), ""));
        // Concatenating with "" turns the numeric price into its string form.
        viewHolder.tvPrice.setText(StringUtil.getDefaultStr(mList.get(position).getPrice() + "", ""));

        // The spec list can be null or have any length. Only its first three entries are shown.
        List<SpecTreeMo> data = mList.get(position).getData();
        //清空原来的数据
        viewHolder.tv1.setText("");
        viewHolder.tv2.setText("");
        viewHolder.tv3.setText("");

        if (data != null) {
            // Each slot is filled only if the list is long enough. Two specs fill tv1 and tv2 and
            // hide tv3, while four specs fill all three and leave out the fourth.
            if (data.size() > 0) viewHolder.tv1.setText(data.get(0).getDspStr());
            if (data.size() > 1) viewHolder.tv2.setText(data.get(1).getDspStr());
            if (data.size() > 2) {
                viewHolder.tv3.setText(data.get(2).getDspStr());
                viewHolder.tv3.setVisibility(View.VISIBLE);
            } else viewHolder.tv3.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_garden_name)
        TextView tvTitle;
        @BindView(R.id.tv_two_bar_code_vlaue)
        TextView tvQRCode;
        @BindView(R.id.tv_tree_form_value)
        TextView tvTreeFormValue;
        @BindView(R.id.tv_plant_mode_value)
        TextView tvPlantModeValue;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_quantity)
        TextView tvQuantity;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
