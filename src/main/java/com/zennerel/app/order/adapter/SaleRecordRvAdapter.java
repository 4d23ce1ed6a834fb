/*
 * Shows sales records as rows with image, garden name and address, variety, a formatted price, one
 * spec line and two action buttons. Every bind resets a recycled row in two steps:
 * setupClickListener attaches handlers for the whole row and both buttons, then showSaleRecordInfo
 * writes the text and sets the button look from the order status. All three clicks go to one
 * optional listener with a flag telling which view was pressed, so the caller decides what each
 * press does.
 */
package com.zennerel.app.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennerel.app.R;
import com.zennerel.app.order.bean.SalesRecordResp;
import com.zennerel.app.utils.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Description: ${这是个RecyclerView的adapter}
 */

public class SaleRecordRvAdapter extends RecyclerView.Adapter<SaleRecordRvAdapter.ViewHolder>
{
    private LayoutInflater mLayoutInflate;
    private List<SalesRecordResp.DataBean> data;
    private Context context;
    /**
     * Prints at most one fractional digit and drops a trailing zero, e.g. 12.34 gives 12.3 and
     * 12.0 gives 12.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.#");

    public SaleRecordRvAdapter(Context context, List<SalesRecordResp.DataBean> data)
    {
        this.mLayoutInflate = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * May stay null; clicks are then ignored.
     */
    private OnItemClickListener onItemClickListener;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating against the parent without attaching gives the row its layout params, while
        // RecyclerView itself adds the view later.
        ViewHolder holder = new ViewHolder(mLayoutInflate
                .inflate(R.layout.item_sale_record_rv, parent, false));
                return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        // Listeners are set before the content, and both steps run on every bind so no recycled
        // row keeps state from its last order.
        setupClickListener(holder, position);
        showSaleRecordInfo(holder, position);


    }

    private void showSaleRecordInfo(ViewHolder holder, int position) {

        Glide.with(context).load(data.get(position).getImagePath()).placeholder(R.drawable.image).into(holder.iv);
        holder.tvAddressValue.setText(StringUtil.getDefaultStr(data.get(position).getGardenAddress(),""));
        holder.tvPrice.setText(""+decimalFormat.format(data.get(position).getTreePrice()));
        holder.tvVariety.setText(StringUtil.getDefaultStr(data.get(position).getVarietyName(),""));
        holder.tvTitle.setText(StringUtil.getDefaultStr(data.get(position).getGardenName(),""));

        // Status 1 greys out and disables both buttons and labels the confirm button 已确认
        // (confirmed); any other status makes both active with green text and labels it 确认订单
        // (confirm order).
        int status = data.get(position).getOrderStatus();
        if (status ==1){ //1:已确认
            holder.btnModifyCommit.setEnabled(false);
            holder.btnModifyCommit.setBackgroundResource(R.drawable.bg_gray_6b6b6b__round_shape);
            holder.btnModifyCommit.setTextColor(0xff686868);
            holder.btnSureCommit.setEnabled(false);
            holder.btnSureCommit.setText("已确认");
            holder.btnSureCommit.setBackgroundResource(R.drawable.bg_gray_6b6b6b__round_shape);
            holder.btnSureCommit.setTextColor(0xff686868);
        }else {
            holder.btnSureCommit.setEnabled(true);
            holder.btnSureCommit.setText("确认订单");
            holder.btnSureCommit.setBackgroundResource(R.drawable.login_bg_blue_boder_ll);
            holder.btnSureCommit.setTextColor(0xff2aca85);

            holder.btnModifyCommit.setTextColor(0xff2aca85);
            holder.btnModifyCommit.setEnabled(true);
            holder.btnModifyCommit.setBackgroundResource(R.drawable.login_bg_blue_boder_ll);
        }

        setSpecInfo(holder, position);

    }

    private void setSpecInfo(ViewHolder holder, int position) {
        // Old spec views are removed first because the row may be recycled from another record.
        holder.llSpec.removeAllViews();
        // The null check runs before each pass, and Math.min(1, size) limits the row to the first
        // spec only, e.g. three specs still give one line.
        for (int i=0; data.get(position).getListSpec() != null&&i < Math.min(1, data.get(position).getListSpec().size()) ; i++) {

            TextView tv = new TextView(context);
            // The dimension is already in pixels, so it is applied in pixel units to avoid scaling
            // it again.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.x20));
            tv.setTextColor(context.getResources().getColor(R.color.color_8a8a8a));

            // Reads property name, colon, then value with the unit appended directly.
            tv.setText(data.get(position).getListSpec().get(i).getPropertyName()+": "+data.get(position).getListSpec().get(i).getValueName()+data.get(position).getListSpec().get(i).getUnit());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.x8), 0, 0);
            holder.llSpec.addView(tv, params);
        }
    }

    /**
     * Each handler passes the position this row was bound with and a flag naming the pressed view,
     * 0 for the row, 1 for modify and 2 for confirm; while status is 1 the disabled buttons
     * deliver no clicks.
     */
    private void setupClickListener(final ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, OnItemClickListener.ITEM_VIEW_CODE, v);
                }
            }
        });
        holder.btnModifyCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, OnItemClickListener.MODIFY_VIEW_CODE, v);
                }
            }
        });
        holder.btnSureCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, OnItemClickListener.SURE_VIEW_CODE, v);
                }
            }
        });
    }
    @Override
    public int getItemCount()
    {
        // A null list counts as zero rows.
        return data==null?0:data.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_garden_name)
        TextView tvTitle;
        @BindView(R.id.tv_address_value)
        TextView tvAddressValue;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.btn_sure_commit)
        TextView btnSureCommit;
        @BindView(R.id.btn_modify_commit)
        TextView btnModifyCommit;
        @BindView(R.id.tv_variety_value)
        TextView tvVariety;
        @BindView(R.id.ll_spec)
        LinearLayout llSpec;



        /**
         * Fills every annotated field once through the matching binder; later binds reuse these
         * references.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
    /**
     * The three flag values are fixed and distinct, so a listener can switch on flag to tell row,
     * modify and confirm presses apart.
     */
    public interface OnItemClickListener{
        int ITEM_VIEW_CODE = 0;
        int MODIFY_VIEW_CODE = 1;
        int SURE_VIEW_CODE = 2;
        void onItemClick(int pos, int flag, View v);
    }
}
