/*
 * Lists sales records page by page and lets each order's price be changed or the order be
 * confirmed. The activity owns one list that the adapter displays. The presenter, stored through
 * setPresenter, is started on each resume and asked for more rows on load-more. It calls back
 * showSalesRecord with flags that say whether to clear the list and whether to redraw one row or
 * all of them. Row taps arrive through onItemClickListener as a position and an action type, which
 * become requests carrying the token from Config. Their replies come back as short toasts.
 */
package com.zennerel.app.order.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Config;
import com.zennerel.app.order.SaleRecordContract;
import com.zennerel.app.order.adapter.SaleRecordRvAdapter;
import com.zennerel.app.order.bean.ConfirmOrderReq;
import com.zennerel.app.order.bean.ConfirmOrderResp;
import com.zennerel.app.order.bean.ModifyOrderPriceReq;
import com.zennerel.app.order.bean.ModifyOrderPriceResp;
import com.zennerel.app.order.bean.SalesRecordResp;
import com.zennerel.app.order.presenter.SaleRecordPresenter;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.ToastUtil;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.LineDecoration;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SaleRecordActivity extends BaseActivity implements SaleRecordContract.View {
    private SaleRecordContract.Presenter mPresenter;

    @BindView(R.id.tv_order_quantity)
    TextView tvOrderQuantity;
    @BindView(R.id.pull_load_more_recyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;

    private SaleRecordRvAdapter saleRecordRvAdapter;
    /**
     * The adapter is given this same list, so showSalesRecord changes it in place and then
     * notifies the adapter rather than handing over a new list.
     */
    private List<SalesRecordResp.DataBean> data = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is not kept here; mPresenter is set only through setPresenter, and
        // onResume skips start while it is null.
        new SaleRecordPresenter(this);
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mPresenter != null){
            // Reloads from the first page, with load-more on again.
            pullLoadMoreRecyclerView.setPushRefreshEnable(true);
            mPresenter.start();
        }
    }

    private void initRecyclerView() {
        pullLoadMoreRecyclerView.setLinearLayout();
        // Pull-down refresh is turned off, which leaves resume as the way to reload; only the
        // bottom load-more gesture triggers a request from the list.
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        saleRecordRvAdapter = new SaleRecordRvAdapter(this, data);
        pullLoadMoreRecyclerView.setAdapter(saleRecordRvAdapter);
        saleRecordRvAdapter.setOnItemClickListener(onItemClickListener);
        pullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(new LineDecoration(1, getResources().getDrawable(R.drawable.rv_decoration_eight_px_line_shape)));
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Asks the presenter for the next page; showSalesRecord ends the loading state
                // when a successful page arrives.
                mPresenter.loadMore();
            }
        });
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_sale_record);
    }

    // 修改价格
    private void showModifyPriceDialog(final int pos){
        // The view is inflated anew for each call, so the EditText read on confirm belongs to this
        // dialog only.
        View view = View.inflate(this, R.layout.sale_record_edittext, null);
        final EditText et = (EditText) view.findViewById(R.id.et);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("修改价格")
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ModifyOrderPriceReq req = new ModifyOrderPriceReq();
                        req.setToken(Config.TOKEN);
                        // pos is the position passed in from the row click, and it must still
                        // index data when the user confirms.
                        req.setOrderId(data.get(pos).getOrderId());
                        try{
                            req.setPrice(Double.parseDouble(et.getText().toString().trim()));
                        }catch (NumberFormatException e){
                        }
                        mPresenter.modifyOrderPrice(req, pos);
                    }
                })
                .setNegativeButton("取消", null);
        builder.create().show();
    }

    @Override
    public void setPresenter(SaleRecordContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("销售记录");
    }

    @Override
    public void showSalesRecord(SalesRecordResp resp, boolean clearData, boolean singleRefresh, int pos) {
        // This local list shadows the field; the field is always reached as this.data below.
        List<SalesRecordResp.DataBean> data = resp.getData();
        if(resp.isSuccess() && data != null){
            // The total is worked out before the list changes. With 10 rows shown and 10 new ones
            // it reads 共售出订单20个 when appending, but 10 when clearData replaces the list.
            tvOrderQuantity.setText("共售出订单" + ((clearData ? 0 : this.data.size()) + data.size()) + "个");
            // Once the server reports no more pages, load-more stays off until the next resume.
            if(!resp.isHasMore()){
                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
            }
            // Ends the pull-to-load indicator; this happens only on a successful response with
            // data.
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            if(clearData){
                this.data.clear();
            }
            this.data.addAll(data);
            // singleRefresh redraws only the row at pos; otherwise every row is rebound.
            if(singleRefresh){
                saleRecordRvAdapter.notifyItemChanged(pos);
            }else {
                saleRecordRvAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showModifyOrderPriceResult(ModifyOrderPriceResp resp) {
        // Price-change and confirm replies only show the server's message; the list is not touched
        // here.
        ToastUtil.shortToast(this, resp.getMsg());
    }

    @Override
    public void showConfirmOrderResult(ConfirmOrderResp resp) {
        ToastUtil.shortToast(this, resp.getMsg());
    }

    @Override
    public int getShowedDataSize() {
        // Reports how many records the list holds, for example 20 after two appended pages of 10.
        return data == null ? 0 : data.size();
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void closeDialog() {
        closeLoadingDialog();
    }

    private SaleRecordRvAdapter.OnItemClickListener onItemClickListener = new SaleRecordRvAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int pos, int type, View v) {
            // Type 1 opens the price dialog and type 2 sends a confirm request for the order at
            // pos; any other type is ignored.
            switch (type){
                case 1:     // 修改价格
                    showModifyPriceDialog(pos);
                    break;
                case 2:     // 确认订单
                    ConfirmOrderReq req = new ConfirmOrderReq();
                    req.setToken(Config.TOKEN);
                    req.setOrderId(data.get(pos).getOrderId());
                    mPresenter.confirmOrder(req);
                    break;
            }
        }
    };
}
