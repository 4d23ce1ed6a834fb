/*
 * Shows tree rows in a RecyclerView where the user types a whole-number price for each tree and
 * toggles it into or out of a quote; getPrices later turns the selected rows into SaveQuoteReq
 * bids. Bean objects are the shared state: each row's TextWatcher writes the typed price into its
 * Bean, and selectDatas holds the chosen Beans, so getPrices sees the latest edits. With offerType
 * 1 every row starts selected and the toggle is hidden. The index field remembers the last touched
 * price field so that rebinding restores its focus.
 */
package com.zennerel.app.purchase.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseRvAdapter;
import com.zennerel.app.product.bean.TreeListResp;
import com.zennerel.app.purchase.bean.SaveQuoteReq;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ModifyPriceTreeRvAdapter extends BaseRvAdapter<ModifyPriceTreeRvAdapter.Bean,
        ModifyPriceTreeRvAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Position of the row whose price field was last touched, or -1 before any touch;
     * onBindViewHolder uses it to give that row focus again after a rebind.
     */
    private int index;
    /**
     * Beans added to the quote, compared by identity because Bean does not override equals;
     * getPrices reads them in insertion order.
     */
    private List<Bean> selectDatas = new ArrayList<>();
    private int offerType;//报价类型：1编辑报价

    public ModifyPriceTreeRvAdapter(Context context, List<Bean> data, int offerType) {
        super(context, data);
        index = -1;
        this.offerType = offerType;
        //若是编辑报价单，则将他的报价弄过去
        if (offerType == 1) {
            // Uses the same list object as the rows, so every row starts selected and the contains
            // checks succeed for all of them.
            selectDatas = data;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_modify_price_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(final ModifyPriceTreeRvAdapter.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final Bean itemData = data.get(position);
        if (itemData.img != null) {//头像或树图片
            ViewUtils.setImage(mContext, itemData.img, holder.iv);
        } else {
            // Clearing cancels any image load still pending for this recycled view, so it cannot
            // replace the placeholder set next.
            Glide.clear(holder.iv);
            holder.iv.setImageResource(R.drawable.image);
        }
        holder.tvStandardName.setText(itemData.title);//标题
        holder.qrcodeTv.setText("二维码：" + itemData.qrcode);//二维码
        holder.formTv.setText("苗木形态: " + itemData.treeForm);//苗木形态
        holder.plantModeTv.setText("培育方式: " + itemData.plantWay);//培育方式
        holder.tvQuantity.setText(itemData.numberOfTree + "颗");//数量
        // offerType is fixed for the adapter's lifetime, so hiding the toggle for 1 never needs
        // undoing on a later bind.
        if (offerType == 1) {//编辑报价单 不可以修改/删除报价
            holder.addPriceTv.setVisibility(View.GONE);
        }
        // Button state is recomputed from selectDatas on every bind because the holder may last
        // have shown another item.
        dealAddPriceBtn(holder.addPriceTv, selectDatas.contains(itemData));
        holder.addPriceTv.setOnClickListener(this);
        // The tag carries this row's Bean so that onClick toggles the right item.
        holder.addPriceTv.setTag(itemData);
        // Up to three attribute strings fill tv1 to tv3; when there are fewer, tv1 and tv2 are
        // blanked and tv3 is hidden.
        if (itemData.datas.size() > 0) {//树列表属性
            holder.tv1.setText(itemData.datas.get(0).getDspStr());
        } else {
            holder.tv1.setText("");
        }
        if (itemData.datas.size() > 1) {
            holder.tv2.setText(itemData.datas.get(1).getDspStr());
        } else {
            holder.tv2.setText("");
        }
        if (itemData.datas.size() > 2) {
            holder.tv3.setText(itemData.datas.get(2).getDspStr());
            holder.tv3.setVisibility(View.VISIBLE);
        } else {
            holder.tv3.setVisibility(View.GONE);
        }

        dealEditText(holder.priceEt, position);

        // A recycled holder still has the watcher from its previous item; without removing it, the
        // setText below would write this row's price into the old Bean.
        if (holder.priceEt.getTag() != null && holder.priceEt.getTag() instanceof TextWatcher)
            holder.priceEt.removeTextChangedListener((TextWatcher) holder.priceEt.getTag());
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Emptying the field sets the price to 0; for example, deleting every digit of
                    // "150" leaves price 0.
                    if (TextUtils.isEmpty(s.toString())) {
                        itemData.price = 0;
                    } else {
                        // Long.valueOf throws on text such as "12a" or on a number beyond the long
                        // range; the catch logs the error and the Bean keeps its previous price.
                        itemData.price = (Long.valueOf(s.toString()));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The text is set before the new watcher is attached, so filling the field from the Bean
        // does not run afterTextChanged.
        holder.priceEt.setText(StringUtil.getDefaultStr(itemData.price + "", ""));
        holder.priceEt.setTag(tw);
        holder.priceEt.addTextChangedListener(tw);


    }

    //处理按钮
    private void dealAddPriceBtn(TextView tv, Boolean isAdd) {
        // The label and background both follow isAdd, so one call keeps the button consistent with
        // the selection.
        tv.setText(isAdd ? "取消报价" : "加入报价");
        tv.setBackgroundResource(isAdd ? R.drawable.login_bg_blue_ll : R.drawable.bg_red_e91c78_round_border_shaper);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_price_tv:
                Bean itemData = (Bean) view.getTag();
                // Toggles membership and updates only the tapped button, without rebinding the
                // row.
                if (selectDatas.contains(itemData)) {//移除
                    selectDatas.remove(itemData);
                    dealAddPriceBtn((TextView) view, false);
                } else {//添加
                    selectDatas.add(itemData);
                    dealAddPriceBtn((TextView) view, true);
                }
                break;
            default:
                break;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_standard_name)
        TextView tvStandardName;
        @BindView(R.id.qrcode_tv)
        TextView qrcodeTv;
        @BindView(R.id.form_tv)
        TextView formTv;
        @BindView(R.id.plant_mode_tv)
        TextView plantModeTv;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.price_tv)
        EditText priceEt;
        @BindView(R.id.tv_quantity)
        TextView tvQuantity;
        @BindView(R.id.add_price_tv)
        TextView addPriceTv;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void dealEditText(EditText editText, final int position) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only the finger lift records the position, and returning false leaves the touch
                // to the EditText so it still takes focus and places the cursor.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    index = position;
                }
                return false;
            }
        });

        // On rebind, the recorded row regains focus with the cursor at the end of its text; every
        // other row drops focus so that a recycled field does not keep it.
        if (index != -1 && index == position) {
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
        } else {
            editText.clearFocus();
        }
    }

    /**
     * Builds one bid per selected Bean, in selection order, from its current price and seedId; an
     * empty selection gives an empty list.
     */
    public ArrayList<SaveQuoteReq.BidsBean> getPrices() {
        ArrayList<SaveQuoteReq.BidsBean> bids = new ArrayList<>();
        for (Bean bean : selectDatas) {
            SaveQuoteReq.BidsBean bid = new SaveQuoteReq.BidsBean();
            bid.setPrice(bean.price);
            bid.setSeedId(bean.seedId);
            bids.add(bid);
        }
        return bids;
    }

    public static class Bean {
        public String img;
        public String title;
        /**
         * This default is kept when the first constructor is used, because only the second one
         * sets qrcode.
         */
        public String qrcode = "暂无";
        public String treeForm;
        public String plantWay;
        public List<TreeListResp.DataBean.DataBean1> datas;
        public long price;
        public int numberOfTree;
        public int seedId;

        public Bean(String img, String title, String treeForm, String plantWay, long price, int numberOfTree, int seedId) {
            this.img = img;
            this.title = title;
            this.treeForm = treeForm;
            this.plantWay = plantWay;
            this.price = price;
            this.numberOfTree = numberOfTree;
            this.seedId = seedId;
            // Starts with an empty attribute list so that bind shows blank attribute slots instead
            // of failing on null.
            datas = new ArrayList<>();
        }

        public Bean(String img, String title, String qrcode, String treeForm, String plantWay, List<TreeListResp.DataBean.DataBean1> datas, long price, int numberOfTree, int seedId) {
            this.img = img;
            this.title = title;
            this.qrcode = qrcode;
            this.treeForm = treeForm;
            this.plantWay = plantWay;
            this.datas = datas;
            this.price = price;
            this.numberOfTree = numberOfTree;
            this.seedId = seedId;
        }
    }
}
