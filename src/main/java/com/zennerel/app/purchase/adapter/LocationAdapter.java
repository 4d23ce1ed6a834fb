/*
 * Backs a list of named locations in which each row has a delete icon. Tapping the icon removes
 * that row's Bean from mList, refreshes the list, then reports the removed Bean through
 * deleteCallBack. toSplitStr joins the remaining names into one comma-separated string.
 */
package com.zennerel.app.purchase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseAdapter;
import com.zennerel.app.sdk.protocol.ICallBack;

import java.util.List;

public class LocationAdapter extends BaseAdapter<LocationAdapter.Bean> implements View.OnClickListener {

    public static class Bean {
        public String name;
        public int id;

        public Bean(String name, int id) {
            this.name = name;
            this.id = id;
        }
    }

    public LocationAdapter(Context context, List<Bean> data) {
        super(context, data);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Bean bean = mList.get(position);
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_location, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.title_tv)).setText(bean.name);
        // The adapter itself is the listener and the tag carries the row's Bean, so onClick
        // deletes the right item even after the row view is reused for another position.
        convertView.findViewById(R.id.delete_iv).setOnClickListener(this);
        convertView.findViewById(R.id.delete_iv).setTag(bean);
        return convertView;
    }

    public ICallBack deleteCallBack;

    public void setDeleteCallBack(ICallBack deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_iv:
                Bean bean = (Bean) view.getTag();
                // Bean does not override equals, so this removes the first entry that is this
                // exact object.
                mList.remove(bean);
                // mList already lacks the Bean when the callback runs.
                notifyDataSetChanged();
                if (deleteCallBack != null) {
                    deleteCallBack.callBack(bean);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Example: names "A" and "B" build "A,B,", and the trailing comma is cut to give "A,B"; an
     * empty list gives "".
     */
    public String toSplitStr() {
        StringBuilder retbuilder = new StringBuilder();
        for (Bean bean : mList) {
            retbuilder.append(bean.name + ",");
        }
        String ret = retbuilder.toString();
        if(ret.length() >1){
            ret=ret.substring(0, ret.length()-1);
        }
        return ret;
    }
}
