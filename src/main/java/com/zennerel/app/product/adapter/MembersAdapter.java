/*
 * Binds member beans from the base adapter's data list to item_members_rv rows, one member per
 * row, with the head portrait loaded through Glide and each text prefixed by its label.
 */
package com.zennerel.app.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseRvAdapter;
import com.zennerel.app.product.bean.MemberResp;
import com.zennerel.app.utils.StringUtil;

import java.util.List;

/**
 * Recommended (卡位) members: head portrait, garden, main varieties, place and contact.
 */
public class MembersAdapter extends BaseRvAdapter<MemberResp.DataBean, MembersAdapter.ViewHolder> {

    public MembersAdapter(Context context, List<? extends MemberResp.DataBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_members_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MemberResp.DataBean bean = data.get(position);
        // The placeholder drawable shows until the head portrait has loaded.
        Glide.with(mContext).load(bean.getHeadPortrait()).placeholder(R.drawable.image).into(holder.ivHead);
        holder.tvGardenName.setText(StringUtil.getDefaultStr(bean.getGardenName(), ""));
        // A missing variety or contact shows "暂无" after its label, while a missing garden name is
        // left empty.
        holder.tvVariety.setText("主营品种：" + StringUtil.getDefaultStr(bean.getVariety(), "暂无"));
        // The three place parts are joined with no separator and a missing part becomes empty, so
        // province "A", city "B" and no district give "所在地：AB".
        holder.tvPlace.setText("所在地：" + StringUtil.getDefaultStr(bean.getProvince(), "")
                + StringUtil.getDefaultStr(bean.getCity(), "") + StringUtil.getDefaultStr(bean.getDistrict(), ""));
        holder.tvContact.setText("联系人：" + StringUtil.getDefaultStr(bean.getContact(), "暂无"));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivHead;
        final TextView tvGardenName;
        final TextView tvVariety;
        final TextView tvPlace;
        final TextView tvContact;

        /**
         * The generic findViewById infers each view's type from its final field, so no cast is
         * needed, and the lookups happen once per holder.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvGardenName = itemView.findViewById(R.id.tv_garden_name);
            tvVariety = itemView.findViewById(R.id.tv_variety);
            tvPlace = itemView.findViewById(R.id.tv_place);
            tvContact = itemView.findViewById(R.id.tv_contact);
        }
    }
}
