/*
 * Shows one editable row per spec item and collects what the user types so it can be checked and
 * sent back. Each row's EditText gets its own MyCustomEditTextListener, which is given the shared
 * values array and is told the row's position on every bind. getView also records the item's id in
 * ids under the same position. getResult, getOrgData, checkSpec and check then read values and ids
 * by position, so all of them assume mList keeps the order it had when its rows were bound. The
 * row named 总杆径 also gets the external textWatcher, and its EditText is exposed through
 * getZongGanjing.
 */
package com.zennerel.app.tree.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseAdapter;
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.product.bean.SaveTreeReq;
import com.zennerel.app.utils.MyCustomEditTextListener;
import com.zennerel.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class EditTreeSpecAdapter extends BaseAdapter<PublishSeedSpecResp.DataBean> {

    /**
     * External watcher that getView adds only to the row named 总杆径; while it is null, no row gets
     * it.
     */
    private TextWatcher textWatcher;

    public void setEditTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public EditText getZongGanjing() {
        return zongGanjing;
    }

    /**
     * The EditText of the row last bound as 总杆径 while textWatcher was set; myNotifyDataSetChanged
     * resets it to null until that row is bound again.
     */
    private EditText zongGanjing;

    private Context context;
    /**
     * Property id per position, written only in getView, so a row that was never bound has no
     * entry and getResult reports id 0 for it.
     */
    public SparseArray<Integer> ids = new SparseArray<>();
    /**
     * Typed text per position, shared by reference with every row's MyCustomEditTextListener.
     */
    public SparseArray<String> values = new SparseArray<>();

    public EditTreeSpecAdapter(Context context, List<PublishSeedSpecResp.DataBean> list) {
        super(context, list);
        this.context = context;
    }

    /**
     * Replaces the list without notifying. values is cleared, so the new rows show their own
     * values; ids are keyed by position and are set again as each row is bound.
     */
    public void setData(List<PublishSeedSpecResp.DataBean> list) {
        mList = list;
        values.clear();
    }

    /**
     * Clearing zongGanjing first means getZongGanjing returns null until the refresh binds the 总杆径
     * row again.
     */
    public void myNotifyDataSetChanged() {
        zongGanjing = null;
        super.notifyDataSetChanged();
    }

    /**
     * Builds one SpecBean per row. Missing text defaults to "0", and text that is not an int
     * (empty, "1.5", beyond int range) becomes 0. With three rows and values {0:"12", 1:"abc"},
     * the results are 12, 0 and 0.
     */
    public List<SaveTreeReq.SpecBean> getResult() {

        List<SaveTreeReq.SpecBean> result = new ArrayList<>();

        for (int i = 0; i < mList.size(); i++) {
            SaveTreeReq.SpecBean bean = new SaveTreeReq.SpecBean();

            int value = 0;
            try {
                value = Integer.parseInt(values.get(i, "0"));
            } catch (NumberFormatException e) {
                // ignore
            }
            bean.setValue(value);
            bean.setPropertyId(ids.get(i, 0));
            result.add(bean);
        }

        return result;
    }

    /**
     * Parses values the same way as getResult, writes each number back into the item's value as a
     * string, and returns mList itself. Unparsable text is therefore stored as "0".
     */
    public List<PublishSeedSpecResp.DataBean> getOrgData() {

        for (int i = 0; i < mList.size(); i++) {

            int value = 0;
            try {
                value = Integer.parseInt(values.get(i, "0"));
            } catch (NumberFormatException e) {
                // ignore
            }

            mList.get(i).setValue(value + "");

        }

        return mList;

    }

    // 检查选规格中应输入的是正确
    public boolean checkSpec() {

        // Fails at the first required row (required == 1) whose text is missing, empty or exactly
        // "0". Text such as "00" or "abc" passes here, although check parses it to 0.
        for (int i = 0; i < mList.size(); i++) {

            if (mList.get(i).getRequired() == 1) {
                if (StringUtil.isEmpty(values.get(i)) || "0".equals(values.get(i))) {
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * 按照id填充必须数据
     */
    public void fillStarData(List<PublishSeedSpecResp.DataBean> datas) {
        // Each item in mList takes the required flag of the first entry in datas with the same id.
        // Items with no match keep their flag.
        for (PublishSeedSpecResp.DataBean data : mList) {
            PublishSeedSpecResp.DataBean bean = findBeanWithId(datas, data.getId());
            if (bean != null) {
                data.setRequired(bean.getRequired());
            }
        }
    }

    /**
     * Linear scan that returns the first match, or null if none matches; datas must be non-null.
     */
    public PublishSeedSpecResp.DataBean findBeanWithId(List<PublishSeedSpecResp.DataBean> datas, int id) {
        for (PublishSeedSpecResp.DataBean data : datas) {
            if (data.getId() == id) {
                return data;
            }
        }
        return null;
    }

    /**
     * Returns the name of the first required row whose parsed value is 0, followed by "为必填项". It
     * returns null when every required row has a nonzero number.
     */
    public String check() {
        List<SaveTreeReq.SpecBean> result = getResult();

        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).getValue() == 0) {
                if(mList.get(i).getRequired()==1){
                    return mList.get(i).getName()+"为必填项";
                }
            }
        }

        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PublishSeedSpecResp.DataBean data = mList.get(position);
        TViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_edit_tree_spec_codition, parent, false);
            MyCustomEditTextListener myCustomEditTextListener = new MyCustomEditTextListener(values);
            holder = new TViewHolder(convertView, myCustomEditTextListener);
            convertView.setTag(holder);
        } else {
            holder = (TViewHolder) convertView.getTag();
        }

        holder.tvName.setText(data.getName());
        holder.tvUnit.setText(data.getUnit());
        // This runs before setText at 177, so the listener already holds this row's position when
        // the text changes.
        holder.listener1.updatePosition(position);
        ids.put(position, data.getId());
        // Exact match only; a null name is never treated as 总杆径.
        boolean isZongGanjing = data.getName() != null && data.getName().equals("总杆径");
        // A recycled view may still carry the watcher from a 总杆径 row, so other rows remove it
        // before their text is set.
        if (!isZongGanjing) {
            holder.etValue.removeTextChangedListener(textWatcher);
        }

        // A row bound again keeps what was typed in it.
        holder.etValue.setText(values.get(position, StringUtil.getDefaultStr(data.getValue(), "")));
        holder.etValue.setHint(StringUtil.getDefaultStr(data.getName(), ""));

        if (textWatcher != null) {
            // 增加监听，总杆径输入后改变
            if (isZongGanjing) {
                // A view bound as 总杆径 again holds the watcher once.
                holder.etValue.removeTextChangedListener(textWatcher);
                holder.etValue.addTextChangedListener(textWatcher);
                zongGanjing = holder.etValue;
            }
        }

        // Required rows show the name with a leading "*", which replaces the text set at 165.
        if (1 == data.getRequired()) {
            holder.tvName.setText("*" + data.getName());
        } else {
            holder.tvName.setText(data.getName());
        }

        return convertView;
    }


    /**
     * The holder's listener is added once in the constructor and stays on the EditText for the
     * view's whole life.
     */
    public static class TViewHolder {
        public EditText etValue;
        public TextView tvName;
        public TextView tvUnit;
        public MyCustomEditTextListener listener1;

        public TViewHolder(View itemView, MyCustomEditTextListener myCustomEditTextListener) {
            etValue = (EditText) itemView.findViewById(R.id.et_value);
            tvName = (TextView) itemView.findViewById(R.id.tv_property_name);
            tvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
            listener1 = myCustomEditTextListener;
            etValue.addTextChangedListener(myCustomEditTextListener);
        }
    }

}
