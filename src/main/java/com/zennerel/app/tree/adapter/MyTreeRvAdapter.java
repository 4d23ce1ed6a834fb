/*
 * Binds tree-list records to card views in a RecyclerView. Each card shows a Glide-loaded image,
 * name, QR code, form, plant mode and quantity. The status line depends on the type chosen through
 * setType, and up to two spec lines are rebuilt inside llSpec on every bind. Row views are created
 * from item_my_tree_rv and bound through the ButterKnife ViewHolder.
 */
package com.zennerel.app.tree.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseRvAdapter;
import com.zennerel.app.product.bean.TreeListResp;
import com.zennerel.app.utils.StringUtil;

import java.util.List;

public class MyTreeRvAdapter extends BaseRvAdapter<TreeListResp.DataBean, MyTreeRvAdapter.ViewHolder> {

    /**
     * Values for setType: TYPE_MY_TREE shows the audit status, and TYPE_SYNCHRO_TREE shows the
     * record's error code.
     */
    public static final int TYPE_SYNCHRO_TREE = 2;
    public static final int TYPE_MY_TREE = 1;

    public MyTreeRvAdapter(Context context, List<? extends TreeListResp.DataBean> list) {
        super(context, list);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Defaults to TYPE_MY_TREE. Any value other than 1 or 2 skips the status branch, so a recycled
     * holder keeps its earlier status text.
     */
    private int type = TYPE_MY_TREE;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_my_tree_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Glide requests the image at a 200x200 size and shows R.drawable.image while loading.
        // data is the list held by BaseRvAdapter.
        Glide.with(mContext).load(data.get(position).getImagePath()).override(200,200).placeholder(R.drawable.image).into(holder.iv);
        TreeListResp.DataBean itemData = data.get(position);
        holder.tvTitle.setText(StringUtil.getDefaultStr(itemData.getVarietyName(), ""));
        holder.tvQRCode.setText(StringUtil.getDefaultStr(itemData.getQRCode(), ""));
        holder.tvTreeFormValue.setText(StringUtil.getDefaultStr(itemData.getFormName(), ""));
        holder.tvPlantModeValue.setText(StringUtil.getDefaultStr(itemData.getPlantName(), ""));
        // The quantity is always followed by 棵; for example, 30 becomes "30棵".
        holder.tvSumNumber.setText(StringUtil.getDefaultStr(itemData.getQuantity() + "棵", ""));
        // 审核状态：0未审核，1审核通过，2审核失败

        if(type ==TYPE_MY_TREE){
            // 我的苗木状态
            switch (itemData.getAuthStatus()) {
                // Each known status sets both text and color. The default case changes neither, so
                // an unknown status keeps whatever the recycled holder showed.
                case 0:
                    holder.tvStatus.setText("未审核");
                    holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.font_pink));
                    break;
                case 1:
                    holder.tvStatus.setText("审核通过");
                    holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.font_green));
                    break;
                case 2:
                    holder.tvStatus.setText("审核失败");
                    holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.font_red));
                    break;
                default:
                    break;
            }
        }else if(type == TYPE_SYNCHRO_TREE ){
            // In sync mode the status color is always font_black, whatever the code is.
            holder.tvStatus.setText(itemData.getErrCode());
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.font_black));
        }
        List<TreeListResp.DataBean.DataBean1> data1 = data.get(position).getData();
        // Holders are recycled, so spec lines added for an earlier item are removed before new
        // ones are added.
        holder.llSpec.removeAllViews();
        if (data1 != null) {
            // Shows at most two specs: 5 entries give 2 lines, and 1 entry gives 1.
            int min = Math.min(2, data1.size());
            for (int i = 0; i < min; i++) {
                TextView textView = new TextView(mContext);
                // Builds the text as name, ": ", valueName, then unit with no space between value
                // and unit.
                textView.setText(data1.get(i).getPropertyName() + ": " + data1.get(i).getValueName() + data1.get(i).getUnit());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension's pixel size is applied
                // as is.
                textView.setTextSize(0, mContext.getResources().getDimensionPixelSize(R.dimen.text_size_middle));
                textView.setTextColor(mContext.getResources().getColor(R.color.font_gray));
                // Only a top margin is set, which spaces each line below the view before it.
                layoutParams.setMargins(0, mContext.getResources().getDimensionPixelSize(R.dimen.y8), 0, 0);
                holder.llSpec.addView(textView, layoutParams);
            }
        }
    }

    /**
     * Fields stay package-private and non-final because the generated ViewBinder assigns them from
     * outside the class, and clears them again on unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_sum_number)
        TextView tvSumNumber;
        @BindView(R.id.ll_spec)
        LinearLayout llSpec;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
