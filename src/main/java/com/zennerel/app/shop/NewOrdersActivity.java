/*
 * Lists open grab orders through a NewOrdersPresenter that feeds showNewOrders, which appends each
 * page and turns load-more off after the last one. loadFirstPage is the only way to restart. It
 * detaches any earlier presenter, empties the adapter, turns load-more back on and creates a fresh
 * presenter, whose constructor must register it through setPresenter before start. After a grab
 * attempt, grabOrderResult opens the result screen and reloads through loadFirstPage.
 */
package com.zennerel.app.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Constants;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.main.shopchannel.NewOrdersRvAdapter;
import com.zennerel.app.main.shopchannel.bean.GrabOrderReq;
import com.zennerel.app.main.shopchannel.bean.GrabOrderResp;
import com.zennerel.app.main.shopchannel.bean.OrdersResp;
import com.zennerel.app.utils.Preconditions;

import java.util.ArrayList;

/**
 * All open grab orders, page by page. A row opens GrabOrderDetailActivity; its button grabs the order
 * (login needed), shows GrabOrderResultActivity and reloads the list.
 */
public class NewOrdersActivity extends BaseActivity implements NewOrdersContract.View {

    private NewOrdersContract.Presenter mPresenter;
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private NewOrdersRvAdapter newOrdersRvAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPullLoadMoreRecyclerView();
        // The list is built first because loadFirstPage clears its adapter.
        loadFirstPage();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_trade_list);
    }

    @Override
    protected void initHeadBar() {
        initBackHeadBar("最新订单");
    }

    private void initPullLoadMoreRecyclerView() {
        newOrdersRvAdapter = new NewOrdersRvAdapter(this, new ArrayList<OrdersResp.DataBean>());
        pullLoadMoreRecyclerView = initPagedList(R.id.pull_load_more_recyclerView, R.drawable.rv_decoration_one_px_line_shape,
                newOrdersRvAdapter, new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.loadMore();
                    }
                });
        newOrdersRvAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                Intent intent = new Intent(NewOrdersActivity.this, GrabOrderDetailActivity.class);
                // The id is read from the adapter's list at the tapped position, so the position
                // must match the rows shown.
                intent.putExtra(GrabOrderDetailActivity.GRAB_ID_KEY, newOrdersRvAdapter.getDatas().get(pos).getGrabOrderId());
                intent.putExtra(GrabOrderDetailActivity.GRAB_STATUS_KEY, GrabOrderDetailActivity.NEW_ORDER);
                startActivity(intent);
            }
        });
        newOrdersRvAdapter.setOnItemTvClickListener(new NewOrdersRvAdapter.OnItemTvClickListener() {
            @Override
            public void onItemClick(int pos, OrdersResp.DataBean data, View v) {
                // Without a logged-in user the button opens the login screen instead of grabbing;
                // getMemberId on a null user would throw.
                if (App.getInstance().getLoggedInUser() == null) {
                    startActivity(new Intent(NewOrdersActivity.this, LoginActivity.class));
                } else {
                    // Builds the grab request from the token constant, the member id and the
                    // tapped row's grab order id.
                    mPresenter.grabOrder(new GrabOrderReq(Constants.TEST_TOKEN, App.getInstance().getLoggedInUser().getMemberId(), data.getGrabOrderId()));
                }
            }
        });
    }

    /**
     * The presenter counts pages itself and has no reset, so a reload starts a new one.
     */
    private void loadFirstPage() {
        // mPresenter is null only on the first call, from onCreate. Later calls detach the old
        // presenter before it is replaced.
        if (mPresenter != null) {
            mPresenter.detach();
        }
        newOrdersRvAdapter.getDatas().clear();
        newOrdersRvAdapter.notifyDataSetChanged();
        // Switched back on because an earlier last page may have turned it off.
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        // The constructor replaces mPresenter through setPresenter, which the start call below
        // depends on.
        new NewOrdersPresenter(this);
        mPresenter.start();
    }

    @Override
    public void showNewOrders(OrdersResp resp) {
        if (resp.isSuccess() && resp.getData() != null) {
            newOrdersRvAdapter.getDatas().addAll(resp.getData());
            newOrdersRvAdapter.notifyDataSetChanged();
            // Load-more stays off until loadFirstPage turns it back on.
            if (!resp.isHasMore()) {
                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
            }
        }
        // Runs in both branches, so the list leaves its loading state even when a page fails with
        // no message.
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void grabOrderResult(GrabOrderResp resp) {
        Intent intent = new Intent(this, GrabOrderResultActivity.class);
        // The result screen receives only the success flag, not the server message.
        intent.putExtra(GrabOrderResultActivity.GRAB_ORDER_RESULT_KEY, resp.isSuccess());
        startActivity(intent);
        // Reloads right after launching the result screen, whether the grab succeeded or failed.
        loadFirstPage();
    }

    @Override
    public void setPresenter(NewOrdersContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }
}
