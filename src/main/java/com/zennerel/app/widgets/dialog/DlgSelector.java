/*
 * Multi-select list dialog. Each row shows a bean's title and a check icon, and tapping a row
 * toggles that bean's isSelect flag and redraws the list. The confirm button hands the selected
 * beans to the callback. When there are more than five items the list is capped at five rows tall,
 * and the window is 80% of the screen wide with a 0.5 dim.
 */
package com.zennerel.app.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseAdapter;
import com.zennerel.app.purchase.adapter.LocationAdapter;
import com.zennerel.app.sdk.protocol.ICallBack;

import java.util.ArrayList;
import java.util.List;

public class DlgSelector extends Dialog implements View.OnClickListener {

    private Activity context;
    private ICallBack callBack;
    private MyAdapter adapter;
    private String title;

    public DlgSelector(Activity aActivity, List<Bean> datas, String title) {
        super(aActivity, R.style.dialog);
        context = aActivity;
        this.title = title;
        initUI(datas);
    }

    /**
     * Must be set before confirm is pressed. With no callback, confirm still dismisses once
     * something is selected.
     */
    public void setOnBtnClickLister(ICallBack callBack) {
        this.callBack = callBack;
    }

    private void initUI(List<Bean> datas) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dlg_selector, null);
        addContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(contentView);
        contentView.findViewById(R.id.confirm_btn).setOnClickListener(this);
        ((TextView) contentView.findViewById(R.id.title_tv)).setText(title);

        adapter = new MyAdapter(context, datas);
        ListView listView = (ListView) contentView.findViewById(R.id.listview);
        listView.setAdapter(adapter);

        // Above five items, the list is fixed at five rows plus four dividers and scrolls. With
        // five or fewer items it keeps its layout height.
        if (datas.size() > 5) {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            int totalHeight = 0;

            View listItem = adapter.getView(0, null, listView);
            // Measuring with 0,0 means UNSPECIFIED width and height, which gives the first row's
            // natural height; that height stands for every row. For example, 120 px rows and 2 px
            // dividers give 5*120 + 4*2 = 608 px.
            listItem.measure(0, 0);
            totalHeight = listItem.getMeasuredHeight();
            totalHeight *= 5;
            totalHeight += listView.getDividerHeight() * 4;

            params.height = totalHeight;
            listView.setLayoutParams(params);
        }

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = screenWidth * 8 / 10;
        lp.dimAmount = 0.5f;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_btn:
                // Confirm does nothing while no row is selected, so the dialog stays open.
                // Otherwise the selected beans go to the callback as a List and the dialog closes.
                if (adapter.getSelects().size() > 0) {
                    if (callBack != null) callBack.callBack(adapter.getSelects());
                    dismiss();
                }
                break;
        }
    }

    /**
     * Row model whose isSelect flag is the selection state itself. The adapter toggles it in place
     * on the bean held in the row's tag.
     */
    public static class Bean {
        public String title;
        public int id;
        public boolean isSelect;

        public Bean(String title, int id) {
            this.title = title;
            this.id = id;
            isSelect = false;
        }

        public Bean(String title, int id, boolean isSelect) {
            this.title = title;
            this.id = id;
            this.isSelect = isSelect;
        }

        /**
         * Leaves out isSelect, so two beans that differ only in selection print the same.
         */
        @Override
        public String toString() {
            return "Bean{" +
                    "title='" + title + '\'' +
                    ", id=" + id +
                    '}';
        }
    }

    private class MyAdapter extends BaseAdapter<Bean> implements View.OnClickListener {
        private List<LocationAdapter.Bean> selectorDatas = new ArrayList<>();

        public MyAdapter(Context context, List<Bean> data) {
            super(context, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Bean data = (Bean) getItem(position);

            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.dlg_selector_item, null);
            }

            ((TextView) convertView.findViewById(R.id.item_txt)).setText(data.title);
            convertView.findViewById(R.id.item_check_iv).setSelected(data.isSelect);
            // Tag and listener are reset on every bind, so a recycled row toggles the bean it now
            // shows rather than the one it was inflated for.
            convertView.setTag(data);
            convertView.setOnClickListener(this);

            return convertView;
        }

        public List<Bean> getSelects() {
            List<Bean> sels = new ArrayList<>();

            // Collects beans in the adapter list's order and returns an empty list when nothing is
            // selected.
            for (Bean bean : mList) {
                if (bean.isSelect) sels.add(bean);
            }

            return sels;
        }

        @Override
        public void onClick(View view) {
            Bean bean = (Bean) view.getTag();

            bean.isSelect = !bean.isSelect;

            // The redraw makes getView reapply setSelected to the check icon from the flipped
            // flag.
            notifyDataSetChanged();
        }
    }
}
