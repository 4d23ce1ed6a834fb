/*
 * Lists the spec properties of a purchase as rows with a minimum and a maximum field, and collects
 * what was entered into request beans. Three SparseArrays keyed by row position hold the state.
 * idValues gets each row's property id during binding, and minValues and maxValues hold the field
 * texts, which are seeded at bind time and handed to the text watchers each holder gets at
 * creation. getResult and getSpecData turn the arrays into SavePurchaseReq and TreeListReq beans,
 * and checkSpec tests required rows. All three read the arrays, so rows the list has never bound
 * contribute no text or id.
 */
package com.zennerel.app.purchase.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.product.bean.TreeListReq;
import com.zennerel.app.purchase.bean.SavePurchaseReq;
import com.zennerel.app.utils.MyCustomEditTextListener;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.widgets.RedStarTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布采购属性
 */

public class PublishPurchaseSpecAdapter extends RecyclerView.Adapter<PublishPurchaseSpecAdapter.ViewHolder> {

    private List<PublishSeedSpecResp.DataBean> data;

    private Context                                                                       context;

    /**
     * Maps position to property id. It is written only in onBindViewHolder, so a row not yet bound
     * has no entry.
     */
    public  SparseArray<Integer>                                                          idValues  = new SparseArray<>();

    /**
     * When false, required properties are shown without the leading asterisk, and the change
     * applies on the next bind.
     */
    private boolean                                                                       isNeedAddStar = true;

    /**
     * Maps position to the text of the minimum field. It is public and is passed to the min-field
     * watchers.
     */
    public  SparseArray<String>                                                           minValues = new SparseArray<>();

    public  SparseArray<String>                                                           maxValues = new SparseArray<>();

    public PublishPurchaseSpecAdapter(Context                    context, List<PublishSeedSpecResp.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public List<PublishSeedSpecResp.DataBean> getData() {
        return data;
    }

    public void setData(List<PublishSeedSpecResp.DataBean> data) {
        this.data = data;
        // A new spec list starts without the previous list's ids and texts.
        idValues.clear();
        minValues.clear();
        maxValues.clear();
    }

    public void setNeedAddStar(boolean needAddStar) {
        isNeedAddStar = needAddStar;
    }

    /**
     * Builds one bean per data row. Each bound is parsed on its own, and a failure gives 0. For
     * example, min "5" and max "" give 5 and 0, while min "" and max "8" give 0 and 8.
     */
    public List<SavePurchaseReq.SpecDataBean> getResult() {
        ArrayList<SavePurchaseReq.SpecDataBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++){
            SavePurchaseReq.SpecDataBean dataBean =  new SavePurchaseReq.SpecDataBean();
            int minInt =  0;
            int maxInt =  0;
            try {
                minInt = Integer.parseInt(minValues.get(i));
            } catch (NumberFormatException e) {
            }
            try {
                maxInt = Integer.parseInt(maxValues.get(i));
            } catch (NumberFormatException e) {
            }
            dataBean.setMinValue(minInt);
            dataBean.setMaxValue(maxInt);
            // A row with no stored id, because it was never bound, gets property id 0.
            dataBean.setPropertyId(idValues.get(i) ==  null ? 0 : idValues.get(i));
            list.add(dataBean);
        }
        return list;
    }

    /**
     * Uses the same parsing and fallbacks as getResult, but produces TreeListReq beans.
     */
    public List<TreeListReq.SpecDataBean> getSpecData() {
        List<TreeListReq.SpecDataBean> specs = new ArrayList<>();
        for (int i = 0; i <  data.size(); i++) {
            TreeListReq.SpecDataBean dataBean = new TreeListReq.SpecDataBean();
            int minInt =  0;
            int maxInt =  0;
            try {
                // parseInt of a missing entry (null) also throws NumberFormatException, so unbound
                // rows give 0 here.
                minInt = Integer.parseInt(minValues.get(i));
            } catch (NumberFormatException e) {
            }
            try {
                maxInt = Integer.parseInt(maxValues.get(i));
            } catch (NumberFormatException e) {
            }
            dataBean.setMinValue(minInt);
            dataBean.setMaxValue(maxInt);
            dataBean.setPropertyId(idValues.get(i) ==  null ? 0 : idValues.get(i));
            specs.add(dataBean);
        }
        return specs;
    }

    /**
     * Returns false at the first row with required 1 whose min and max are both empty or "0", and
     * optional rows are never checked. For example, min "0" and max "" fail, while min "" and max
     * "12" pass.
     */
    public boolean checkSpec(){
        boolean res = true;
        for (int i = 0; i <  data.size(); i++) {
            if (data.get(i).getRequired() ==  1) {
                if ((StringUtil.isEmpty(minValues.get(i)) || "0".equals(minValues.get(i))) && (StringUtil.isEmpty(maxValues.get(i)) || "0".equals(maxValues.get(i)) )) {
                    //错误
                    res = false;
                    break;
                }
            }
        }
        return  res;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v    = LayoutInflater.from(context).inflate(R.layout.item_publish_purchase_spec_codition, parent, false);

        // Each holder gets its own pair of watchers, and both are built around the adapter's
        // shared arrays rather than per-row copies.
        MyCustomEditTextListener myCustomEditTextListener1 = new MyCustomEditTextListener(minValues);
        MyCustomEditTextListener myCustomEditTextListener2 = new MyCustomEditTextListener(maxValues);

        return new ViewHolder(v,myCustomEditTextListener1,myCustomEditTextListener2);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Watcher positions are set before any setText below, because setText fires the holder's
        // TextWatchers. A recycled holder's watchers would otherwise still carry the row it showed
        // last.
        PublishSeedSpecResp.DataBean item = data.get(position);

        // 更新索引值
        holder.listener1.updatePosition(position);
        holder.listener2.updatePosition(position);

        // Records the id of every row that gets bound, so getResult can pair it with the entered
        // bounds.
        idValues.put(position, item.getId());

        // Text already stored for a row is shown again. Otherwise only positive item values are
        // shown, and a value of 0 clears the field.
        String min = minValues.get(position);
        if (min == null) {
            min = item.getMinValue() > 0 ? item.getMinValue() + "" : "";
        }
        holder.etMin.setText(min);

        String max = maxValues.get(position);
        if (max == null) {
            max = data.get(position).getMaxValue() > 0 ? item.getMaxValue() + "" : "";
        }
        holder.etMax.setText(max);

        // The maps keep the shown text, so unset bounds are stored as empty. checkSpec treats
        // empty and "0" alike.
        minValues.put(position, min);
        maxValues.put(position, max);

        // For a required item named "Height", the label becomes "*Height" unless
        // setNeedAddStar(false) was called.
        if (1 ==  item.getRequired() && isNeedAddStar) {
            holder.tvName.setText("*" + item.getName());
        } else {
            holder.tvName.setText(item.getName());
        }
        holder.tvUnit.setText(item.getUnit());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public EditText etMin;
        public EditText etMax;
        public RedStarTextView tvName;
        public TextView tvUnit;
        public MyCustomEditTextListener listener1;
        public MyCustomEditTextListener listener2;
        public ViewHolder(View v, MyCustomEditTextListener listener1, MyCustomEditTextListener listener2) {
            super(v);
            // Views are found by id once per holder, and the watchers attached below stay with the
            // holder across recycling.
            etMin    = (EditText) v.findViewById(R.id.et_min_value);
            etMax    = (EditText) v.findViewById(R.id.et_max_value);
            tvName    = (RedStarTextView) v.findViewById(R.id.tv_property_name);
            tvUnit    = (TextView) v.findViewById(R.id.tv_unit);
            this.listener1 = listener1;
            this.listener2 = listener2;
            this.etMin.addTextChangedListener(listener1);
            this.etMax.addTextChangedListener(listener2);
        }
    }
}
