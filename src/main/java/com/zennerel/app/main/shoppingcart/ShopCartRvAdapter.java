/*
 * Shows shopping cart entries in a RecyclerView, one row per element of the list it was given, and
 * lets the user toggle selection and step quantities. Row taps and the plus and minus icons change
 * the shared DataBean list in place, then report through two optional listeners. The selection
 * listener gets the whole list; the quantity listener gets the cart id and the new quantity.
 * selectAll and clearAll set every entry's flag and redraw all rows.
 */
package com.zennerel.app.main.shoppingcart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennerel.app.R;
import com.zennerel.app.main.shoppingcart.bean.ShopCartListResp;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.utils.ToastUtil;

import java.util.List;

public class ShopCartRvAdapter extends RecyclerView.Adapter<ShopCartRvAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    /**
     * Held by reference and edited in place by the row handlers, so getData returns the same
     * objects the rows change.
     */
    private List<ShopCartListResp.DataBean> data;
    private Context context;
    private OnModifyGoodsQuantityListener onModifyGoodsQuantityListener;
    private OnSelectedChangeListener onSelectedChangeListener;

    public List<ShopCartListResp.DataBean> getData() {
        return data;
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    public void setOnModifyGoodsQuantityListener(OnModifyGoodsQuantityListener onModifyGoodsQuantityListener) {
        this.onModifyGoodsQuantityListener = onModifyGoodsQuantityListener;
    }

    /**
     * Marks every entry selected, redraws every row, then hands the whole list to the selection
     * listener once.
     */
    public void selectAll() {
        for (int i = 0; data != null && i < data.size(); i++) {
            data.get(i).setSelected(true);
        }
        notifyItemRangeChanged(0, data.size());
        if (onSelectedChangeListener != null) {
            onSelectedChangeListener.onSelectedChange(data);
        }
    }

    /**
     * Same steps as selectAll, but clears each flag.
     */
    public void clearAll() {
        for (int i = 0; data != null && i < data.size(); i++) {
            data.get(i).setSelected(false);
        }
        notifyItemRangeChanged(0, data.size());
        if (onSelectedChangeListener != null) {
            onSelectedChangeListener.onSelectedChange(data);
        }
    }

    /**
     * The inflater is fetched once here and reused for every row created.
     */
    public ShopCartRvAdapter(Context context, List<ShopCartListResp.DataBean> data) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.data = data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = mLayoutInflater.inflate(R.layout.item_main_shopcart_rv, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        showData(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored flag first, then copies it to the radio button, so the view
                // always mirrors the list.
                data.get(position).setSelected(!data.get(position).isSelected());
                holder.rb.setSelected(data.get(position).isSelected());

                if (onSelectedChangeListener != null) {
                    onSelectedChangeListener.onSelectedChange(data);
                }
            }
        });
        holder.ivAcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is raised by one before the listener hears of it; for example quantity
                // 3 becomes 4 and modify gets that cart id and 4.
                int q = data.get(position).getQuantity() + 1;
                data.get(position).setQuantity(q);
                if (onModifyGoodsQuantityListener != null) {
                    onModifyGoodsQuantityListener.modify(data.get(position).getShopCartId(), q);

                }

            }
        });
        holder.ivDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity never drops below 1: at 1, q is 0, so only a toast is shown and neither
                // the entry nor the listener is touched.
                int q = data.get(position).getQuantity() - 1;
                if (q < 1) {
                    ToastUtil.shortToast(context, "不能在减了");
                } else {
                    // The counter text is not redrawn here; it shows the new value the next time
                    // this row is bound.
                    data.get(position).setQuantity(q);
                    if (onModifyGoodsQuantityListener != null) {
                        onModifyGoodsQuantityListener.modify(data.get(position).getShopCartId(), q);
                    }
                }

            }
        });
    }

    private void showData(ViewHolder holder, int position) {
        Glide.with(context).load(data.get(position).getImagePath()).placeholder(R.drawable.image).into(holder.iv);
        // Adding an empty string turns the price into text before the default check.
        holder.tvPrice.setText(StringUtil.getDefaultStr(data.get(position).getSailPrice() + "", ""));
        holder.tvVarietyName.setText(StringUtil.getDefaultStr(data.get(position).getVarietyName(), ""));
        holder.tvForm.setText(StringUtil.getDefaultStr(data.get(position).getFormName(), ""));
        holder.tvPlantMode.setText(StringUtil.getDefaultStr(data.get(position).getPlantName(), ""));
        // Province, city and district are joined with single spaces and get no default text,
        // unlike the fields above.
        holder.tvAddress.setText(data.get(position).getProvince() + " " + data.get(position).getCity() + " " + data.get(position).getDistrict());
        holder.tvCounter.setText(data.get(position).getQuantity() + "");
        // Uses the selected state rather than the checked state, matching the toggle in the row
        // click handler.
        holder.rb.setSelected(data.get(position).isSelected());
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list, so the list must not be null.
        return data.size();
    }

    /**
     * The annotated fields are filled in by ButterKnife.bind in the constructor, through the
     * matching view binder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.rb)
        RadioButton rb;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_variety_name)
        TextView tvVarietyName;
        @BindView(R.id.tv_form)
        TextView tvForm;
        @BindView(R.id.tv_plant_mode)
        TextView tvPlantMode;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_dec)
        ImageView ivDec;
        @BindView(R.id.tv_counter)
        TextView tvCounter;
        @BindView(R.id.iv_acc)
        ImageView ivAcc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives the cart id and the quantity already stored in the entry.
     */
    public interface OnModifyGoodsQuantityListener {
        void modify(int shopCartId, int quantity);
    }

    /**
     * Receives the whole list, not just the entry that changed, so the receiver reads each
     * selection flag itself.
     */
    public interface OnSelectedChangeListener {
        void onSelectedChange(List<ShopCartListResp.DataBean> data);
    }
}
