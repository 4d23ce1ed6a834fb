/*
 * Shows every purchase order in a RecyclerView and routes each row's quote button by who is
 * viewing it. The logged-in user is read once in the constructor. showItemInfo fills the row and
 * labels the button, and the click listener set in onBindViewHolder repeats the same three-way
 * decision to pick a target screen. showSpecInfo adds at most two spec lines to a container it
 * empties on every bind. The data list, context and inflater come from BaseRvAdapter.
 */
package com.zennerel.app.purchase.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseRvAdapter;
import com.zennerel.app.entity.SpecRangMo;
import com.zennerel.app.entity.User;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.purchase.bean.PurchaseListResp;
import com.zennerel.app.purchase.ui.AddMyTreeActivity;
import com.zennerel.app.purchase.ui.QuoteListActivity;
import com.zennerel.app.utils.DateUtil;
import com.zennerel.app.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 采购中心 采购列表显示（所有采购单）
 */
public class PurchaseCenterRvAdapter extends BaseRvAdapter<PurchaseListResp.DataBean, PurchaseCenterRvAdapter.ViewHolder> {

    /**
     * Listener for quote-button events in the form that OnQuoteBtnClickListener describes. It is
     * set only through setOnQuoteBtnClickListener.
     */
    private OnQuoteBtnClickListener onQuoteBtnClickListener;

    public void setOnQuoteBtnClickListener(OnQuoteBtnClickListener onQuoteBtnClickListener) {
        this.onQuoteBtnClickListener = onQuoteBtnClickListener;
    }

    /**
     * Snapshot of the logged-in user, or null when nobody is logged in. Both the button label and
     * the click routing test it, so both follow the login state at the time the adapter was built.
     */
    private User user;

    public PurchaseCenterRvAdapter(Context context, List<? extends PurchaseListResp.DataBean> data) {
        super(context, data);
        user = App.getInstance().getLoggedInUser();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // but leaves attaching the row to the RecyclerView itself.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_purchase_center_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The row's text, image and button style are filled before the listener is attached. The
        // listener is replaced on every bind, so a recycled holder never keeps the previous row's
        // handler.
        showItemInfo(holder, position);
        //我要报价

        holder.tvQuoteCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果没有登录，先跳转到登录界面

                if (user == null) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                // The row's bean supplies the purchase id, bid id and spec list for whichever
                // intent is built below.
                PurchaseListResp.DataBean bean = data.get(position);

                //先判断是不是自己的采购单 如果是 直接跳转到查询报价页面
                if (data.get(position).getMemberId() == user.getMemberId()) {

                    Intent intent = new Intent(mContext, QuoteListActivity.class);
                    intent.putExtra("purchase_id_key", bean.getPurchaseId());
                    mContext.startActivity(intent);
                } else if (bean.getMyBidId() > 0) {
                    //如果报过价了 跳报价页面
                    Intent intent = new Intent(mContext, AddMyTreeActivity.class);
                    intent.putExtra("purchase_id_key", bean.getPurchaseId());
                    // Already bid: OFFER_TYPE 1 and the bid id under MyBidId go along with the
                    // purchase id and the spec list.
                    intent.putExtra("OFFER_TYPE", 1);
                    intent.putExtra("MyBidId", bean.getMyBidId());
                    // The cast works only if the list's runtime class implements Serializable.
                    // Otherwise it throws ClassCastException before the activity starts.
                    intent.putExtra("SpecData", (Serializable) data.get(position).getSpecData());
                    mContext.startActivity(intent);

                } else {
                    //没报过价 跳转到报价页面
                    Intent intent = new Intent(mContext, AddMyTreeActivity.class);
                    intent.putExtra("purchase_id_key", bean.getPurchaseId());
                    // New quote: OFFER_TYPE 0 is sent and there is no MyBidId extra.
                    intent.putExtra("OFFER_TYPE", 0);
                    intent.putExtra("SpecData", (Serializable) bean.getSpecData());
                    mContext.startActivity(intent);
                }

            }
        });
    }

    private void showItemInfo(final ViewHolder holder, final int position) {
        PurchaseListResp.DataBean bean = data.get(position);
        // Glide loads the image into iv asynchronously and shows R.drawable.image until it
        // arrives.
        Glide.with(mContext).load(data.get(position).getImagePath()).placeholder(R.drawable.image).into(holder.iv);
        holder.tvTitle.setText(StringUtil.getDefaultStr(bean.getTitle(), ""));
        holder.tvTreeVarietyValue.setText(StringUtil.getDefaultStr(bean.getVarietyName(), ""));
        holder.tvTreeFormValue.setText(StringUtil.getDefaultStr(bean.getFormName(), ""));
        holder.tvQuantityValue.setText(StringUtil.getDefaultStr(bean.getQuantity() + "", ""));
        // Numbers become strings by concatenation. For example, a bid count of 3 passes "3人" in,
        // which is appended to the "已报价" prefix to give "已报价3人".
        holder.tvAlreadyQuoteQuantity.setText("已报价" + StringUtil.getDefaultStr(bean.getBidCount() + "人", ""));
        // With no available time the text is cleared, so a recycled row does not keep the previous
        // row's date.
        if (data.get(position).getAvailableTime() != null) {
            holder.tvValidTime.setText("有效时间: " + DateUtil.transformDate(bean.getAvailableTime()));
        } else {
            holder.tvValidTime.setText("");
        }
        //自己的采购单 设置按钮为 查看全部报价；报过价了 设置按钮为 我的报价
        if (user != null && bean.getMemberId() == user.getMemberId()) {
            holder.tvQuoteCommit.setText("查看全部报价");
            holder.tvQuoteCommit.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_red_bg_shape));
        } else if (data.get(position).getMyBidId() > 0) {
            holder.tvQuoteCommit.setText("我的报价");
            holder.tvQuoteCommit.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.login_bg_blue_ll));
        } else {
            holder.tvQuoteCommit.setText("我要报价");
            holder.tvQuoteCommit.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_red_e91c78_round_border_shaper));
        }

        //规格
        showSpecInfo(holder, position);

    }

    /**
     * 显示规格（最多两条）
     */

    private void showSpecInfo(ViewHolder holder, int position) {
        //规格
        holder.llSpec.removeAllViews();
        // Without spec data the container stays empty, because it was cleared just above.
        if (data.get(position).getSpecData() != null) {
            holder.llSpec.removeAllViews();
            // At most two lines are shown: five specs give size 2, one spec gives size 1, and an
            // empty list adds nothing.
            int size = Math.min(data.get(position).getSpecData().size(), 2);
            for (int i = 0; i < size; i++) {
                SpecRangMo specDataBean = data.get(position).getSpecData().get(i);
                TextView text = new TextView(mContext);
                // Each line reads name, colon, min, "至", max. For example, a spec named H with
                // range 1 to 3 gives "H: 1至3".
                text.setText(specDataBean.getPropertyName() + ": " + specDataBean.getMinValue() + "至"
                        + specDataBean.getMaxValue());
                // getDimensionPixelSize already returns pixels, so the unit must be
                // COMPLEX_UNIT_PX. The default sp unit would scale the value a second time.
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        mContext.getResources().getDimensionPixelSize(R.dimen.x20));
                text.setTextColor(mContext.getResources().getColor(R.color.color_8a8a8a));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only a top margin is set, and it separates each line from the one above it.
                layoutParams.setMargins(0, mContext.getResources().getDimensionPixelSize(R.dimen.y8), 0, 0);
                holder.llSpec.addView(text, layoutParams);
            }


        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_garden_name)
        TextView tvTitle;
        @BindView(R.id.tv_tree_variety_value)
        TextView tvTreeVarietyValue;
        @BindView(R.id.tv_tree_form_value)
        TextView tvTreeFormValue;
        @BindView(R.id.tv_quantity_value)
        TextView tvQuantityValue;
        @BindView(R.id.tv_valid_time)
        TextView tvValidTime;
        @BindView(R.id.tv_quote_commit)
        TextView tvQuoteCommit;
        @BindView(R.id.tv_already_quote_quantity)
        TextView tvAlreadyQuoteQuantity;
        @BindView(R.id.ll_spec)
        LinearLayout llSpec;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 报价按钮接口事件
     */
    public interface OnQuoteBtnClickListener {

        //我的报价
        int TYPE_MY_QUOTE = 0;

        //我要报价
        int TYPE_QUOTE = 1;

        //查看报价
        int TYPE_CHECK_QUOTE = 2;

        /**
         * Receives one of the TYPE constants above, the clicked view and the row position.
         */
        void onClick(int type, View v, int position);

    }

}
