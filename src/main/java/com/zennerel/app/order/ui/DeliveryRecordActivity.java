/*
 * Shows the member's delivery records in a paged list and opens the detail screen for a tapped
 * row. onCreate builds the list before creating and starting DeliveryRecordPresenter, which hands
 * each page to showDeliveryRecordList. Pulling up at the end calls loadMore, and the presenter
 * drives the loading dialog through showDialog and closeDialog; it is detached in onDestroy.
 */
package com.zennerel.app.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.order.DeliveryRecordContract;
import com.zennerel.app.order.adapter.DeliveryRecordAdapter;
import com.zennerel.app.order.bean.DeliveryRecordResp;
import com.zennerel.app.order.presenter.DeliveryRecordPresenter;
import com.zennerel.app.utils.Preconditions;

import java.util.ArrayList;

/**
 * The member's delivery (stock-out) records, page by page; a row opens DeliveryDetailActivity.
 */
public class DeliveryRecordActivity extends BaseActivity implements DeliveryRecordContract.View {

    private DeliveryRecordContract.Presenter mPresenter;
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private DeliveryRecordAdapter deliveryRecordAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPullLoadMoreRecyclerView();
        // mPresenter is set only through setPresenter, so this constructor must call it before
        // start() on the next line, or start() fails with a NullPointerException.
        new DeliveryRecordPresenter(this);
        mPresenter.start();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_trade_list);
    }

    @Override
    protected void initHeadBar() {
        initBackHeadBar("出库记录");
    }

    private void initPullLoadMoreRecyclerView() {
        deliveryRecordAdapter = new DeliveryRecordAdapter(this, new ArrayList<DeliveryRecordResp.DataBean>());
        pullLoadMoreRecyclerView = initPagedList(R.id.pull_load_more_recyclerView, R.drawable.rv_decoration_fourteen_px_line_shape,
                deliveryRecordAdapter, new Runnable() {
                    @Override
                    public void run() {
                        // Runs on pull-up at the end of the list to request the following page.
                        mPresenter.loadMore();
                    }
                });
        deliveryRecordAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                Intent intent = new Intent(DeliveryRecordActivity.this, DeliveryDetailActivity.class);
                // pos indexes the adapter's rows, so the tapped record's sell id is what the
                // detail screen receives.
                intent.putExtra(DeliveryDetailActivity.SELL_ID_KEY, deliveryRecordAdapter.getData().get(pos).getSellId());
                startActivity(intent);
            }
        });
    }

    /**
     * Every page is appended; the presenter always passes false.
     */
    @Override
    public void showDeliveryRecordList(DeliveryRecordResp resp, boolean isRefresh) {
        // A successful response whose data list is null takes the else branch and shows its
        // message as a toast.
        if (resp.isSuccess() && resp.getData() != null) {
            deliveryRecordAdapter.addData(resp.getData());
            deliveryRecordAdapter.notifyDataSetChanged();
            if (!resp.isHasMore()) {
                // Once the server reports no more pages, pull-up loading is switched off so
                // loadMore is no longer requested.
                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
            }
        } else {
            toast(resp.getMsg());
        }
        // Runs on both branches, so the list's loading indicator ends whether or not the page
        // succeeded.
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void setPresenter(DeliveryRecordContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void closeDialog() {
        closeLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }
}
