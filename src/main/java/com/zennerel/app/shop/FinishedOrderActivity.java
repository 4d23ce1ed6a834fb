/*
 * Lists finished grab orders. A FinishedOrderPresenter, stored through setPresenter, feeds pages
 * into showNewOrders. showNewOrders appends each page to the adapter's list and turns load-more
 * off once the server reports no more pages. Tapping a row opens GrabOrderDetailActivity with that
 * order's id and the finished-order status constant.
 */
package com.zennerel.app.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.main.shopchannel.FinishedOrdersRvAdapter;
import com.zennerel.app.main.shopchannel.bean.OrdersResp;
import com.zennerel.app.utils.Preconditions;

import java.util.ArrayList;

/**
 * All finished grab orders, page by page; a row opens GrabOrderDetailActivity.
 */
public class FinishedOrderActivity extends BaseActivity implements FinishedOrdersContract.View {

    private FinishedOrdersContract.Presenter mPresenter;
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private FinishedOrdersRvAdapter finishedOrdersRvAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before the presenter starts, because showNewOrders appends to it.
        initPullLoadMoreRecyclerView();
        // The constructor must call setPresenter, since start runs on mPresenter on the next line.
        new FinishedOrderPresenter(this);
        mPresenter.start();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_trade_list);
    }

    @Override
    protected void initHeadBar() {
        initBackHeadBar("已完成订单");
    }

    private void initPullLoadMoreRecyclerView() {
        // Starts with an empty list that grows only by appended pages.
        finishedOrdersRvAdapter = new FinishedOrdersRvAdapter(this, new ArrayList<OrdersResp.DataBean>());
        pullLoadMoreRecyclerView = initPagedList(R.id.pull_load_more_recyclerView, R.drawable.rv_decoration_one_px_line_shape,
                finishedOrdersRvAdapter, new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.loadMore();
                    }
                });
        finishedOrdersRvAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                Intent intent = new Intent(FinishedOrderActivity.this, GrabOrderDetailActivity.class);
                // The grab order id comes from the adapter's list at the tapped position.
                intent.putExtra(GrabOrderDetailActivity.GRAB_ID_KEY, finishedOrdersRvAdapter.getDatas().get(pos).getGrabOrderId());
                // The finished status tells the detail screen which kind of order it shows.
                intent.putExtra(GrabOrderDetailActivity.GRAB_STATUS_KEY, GrabOrderDetailActivity.FINiSHED_ORDER);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showNewOrders(OrdersResp resp) {
        if (resp.isSuccess() && resp.getData() != null) {
            // Pages are only appended and nothing here clears the list, so this screen never
            // reloads from the start.
            finishedOrdersRvAdapter.getDatas().addAll(resp.getData());
            finishedOrdersRvAdapter.notifyDataSetChanged();
            // Once switched off, load-more is not turned back on anywhere in this class.
            if (!resp.isHasMore()) {
                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
            }
        }
        // Runs on success and failure alike, so the list always leaves its loading state. A failed
        // page shows no message.
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void setPresenter(FinishedOrdersContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }
}
