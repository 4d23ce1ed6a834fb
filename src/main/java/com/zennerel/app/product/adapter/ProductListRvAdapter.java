/*
 * Renders tree-list entries in a RecyclerView. Each row shows an image loaded by Glide and the
 * garden name, QR code, price, form and planting method from a TreeListResp.DataBean. It also
 * shows up to three lines taken from the bean's getData() list. Row views are inflated from
 * item_product_list_rv and bound to ViewHolder fields by ButterKnife in the holder's constructor.
 * The variety name passed at construction is stored in varietyName.
 */
package com.zennerel.app.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseRvAdapter;
import com.zennerel.app.product.bean.TreeListResp;
import com.zennerel.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductListRvAdapter extends BaseRvAdapter<TreeListResp.DataBean, ProductListRvAdapter.ViewHolder> {
    private String varietyName;
    public ProductListRvAdapter(Context context, List<? extends TreeListResp.DataBean> data,String varietyName) {
        super(context, data);
        this.varietyName=varietyName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the item view to the
        // parent itself.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_product_list_rv,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // data and mContext come from BaseRvAdapter; position indexes data directly.
        TreeListResp.DataBean dataBean = data.get(position);
        // placeholder shows the local image drawable while the remote image loads.
        Glide.with(mContext).load(dataBean.getImagePath()).placeholder(R.drawable.image).into(holder.iv);
        holder.gardenNameTv.setText("苗圃名称："+dataBean.getGardenName());
        // The QR code, form and plant name go through StringUtil.getDefaultStr with the same
        // fallback text, unlike the garden name above.
        holder.qrcodeTv.setText("二维码："+StringUtil.getDefaultStr(dataBean.getQRCode(),"暂无"));
        // The price is shown as a bare number with no label prefix.
        holder.priceTv.setText(String.valueOf(dataBean.getSailPrice()));
        holder.formTv.setText("苗木形态："+ StringUtil.getDefaultStr(dataBean.getFormName(),"暂无"));
        holder.plantTv.setText("栽培方式："+StringUtil.getDefaultStr(dataBean.getPlantName(),"暂无"));
        // Clears the three spec lines first because a recycled holder still shows the previous
        // row's text. Without this, a bean with fewer than three entries would show stale lines.
        holder.tv1.setText("");
        holder.tv2.setText("");
        holder.tv3.setText("");
        // Fills the lines in order from getData(), which must not be null. For example, a list of
        // two entries sets tv1 and tv2 from getDspStr() and leaves tv3 empty. Entries past the
        // third are not shown.
        if(dataBean.getData().size()>0){
            holder.tv1.setText(dataBean.getData().get(0).getDspStr());
        }
        if(dataBean.getData().size()>1){
            holder.tv2.setText(dataBean.getData().get(1).getDspStr());
        }
        if(dataBean.getData().size()>2){
            holder.tv3.setText(dataBean.getData().get(2).getDspStr());
        }
    }
    /*
    * 按品种和苗木形态生成三行规格描述，未匹配的行为空串
    * */
    private List<String > getDespTxts(TreeListResp.DataBean data,String varietyName){
        List<String> ret=new ArrayList<>();
        ret.add("");
        ret.add("");
        ret.add("");
        if (varietyName.equals("香樟")||varietyName.equals("栾树")){
            if(data.getFormName().equals("单杆")){
                ret.set(0,"胸径："+data.getPropertyInfo("胸径"));
                ret.set(1,"高度："+data.getPropertyInfo("高度"));
                ret.set(2,"分支点："+data.getPropertyInfo("分支点"));
            }else if(data.getFormName().equals("丛生")){
                ret.set(0,"杆数："+data.getPropertyInfo("杆数"));
                ret.set(1,"总杆径："+data.getPropertyInfo("总杆径"));
                ret.set(2,"高度："+data.getPropertyInfo("高度"));
            }
        }else if(varietyName.equals("桂花")){
            if(data.getFormName().equals("单杆")){
                ret.set(0,"胸径："+data.getPropertyInfo("胸径"));
                ret.set(1,"高度："+data.getPropertyInfo("高度"));
                ret.set(2,"分支点："+data.getPropertyInfo("分支点"));
            }else if(data.getFormName().equals("丛生")||data.getFormName().equals("球形")){
                ret.set(0,"冠幅："+data.getPropertyInfo("冠幅"));
                ret.set(1,"高度："+data.getPropertyInfo("高度"));
            }
        }else if(varietyName.equals("罗汉松")){
            if(data.getFormName().equals("单杆")){
                ret.set(0,"胸径："+data.getPropertyInfo("胸径"));
                ret.set(1,"高度："+data.getPropertyInfo("高度"));
                ret.set(2,"分支点："+data.getPropertyInfo("分支点"));
            }else if(data.getFormName().equals("单杆造型")){
                ret.set(0,"地径："+data.getPropertyInfo("地径"));
                ret.set(1,"造型年限："+data.getPropertyInfo("造型年限"));
                ret.set(2,"高度："+data.getPropertyInfo("高度"));
            }
            else if(data.getFormName().equals("盆景")||data.getFormName().equals("球形")){
                ret.set(0,"冠幅："+data.getPropertyInfo("冠幅"));
                ret.set(1,"高度："+data.getPropertyInfo("高度"));
            }
        }else if(varietyName.equals("银杏")){
            if(data.getFormName().equals("单杆")){
                ret.set(0,"胸径："+data.getPropertyInfo("胸径"));
                ret.set(1,"高度："+data.getPropertyInfo("高度"));
                ret.set(2,"分支点："+data.getPropertyInfo("分支点"));
            }
        }else if(varietyName.equals("樱花")){
            if(data.getFormName().equals("单杆")){
                ret.set(0,"胸径："+data.getPropertyInfo("胸径"));
                ret.set(1,"高度："+data.getPropertyInfo("高度"));
                ret.set(2,"分支点："+data.getPropertyInfo("分支点"));
            }
        }
        return ret;
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.garden_name_tv)
        TextView gardenNameTv;
        @BindView(R.id.qrcode_tv)
        TextView qrcodeTv;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.form_tv)
        TextView formTv;
        @BindView(R.id.plant_tv)
        TextView plantTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
