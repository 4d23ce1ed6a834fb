/*
 * Shows the quotes received on one purchase. A QuoteListPresenter delivers the first page and
 * later pages to showQuoteList, and load-more at the end of the list asks for the next page. A
 * quote row can request an order: the listener adds the purchase id and the logged-in member to
 * the bid id and items it receives, then passes the request to the presenter. After a successful
 * order, paging is reset and the list reloads from the first page.
 */
package com.zennerel.app.purchase.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Config;
import com.zennerel.app.purchase.QuoteListContract;
import com.zennerel.app.purchase.adapter.QuoteListRvAdapter;
import com.zennerel.app.purchase.bean.GenerateOrderFromQuoteReq;
import com.zennerel.app.purchase.bean.GenerateOrderFromQuoteResp;
import com.zennerel.app.purchase.bean.QuoteListResp;
import com.zennerel.app.purchase.presenter.QuoteListPresenter;
import com.zennerel.app.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * The quotes received on one purchase (extra "purchase_id_key"), page by page; confirming a quote
 * turns it into an order.
 */
public class QuoteListActivity extends BaseActivity implements QuoteListContract.View {

    private QuoteListContract.Presenter mPresenter;
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private QuoteListRvAdapter quoteListRvAdapter;
    /**
     * Kept as a field because the generate-order request needs it long after onCreate.
     */
    private int purchaseId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is missing, and this value is also passed to the presenter.
        purchaseId = getIntent().getIntExtra("purchase_id_key", 0);
        initPullLoadMoreRecyclerView();
        new QuoteListPresenter(this, purchaseId);
        mPresenter.start();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_trade_list);
    }

    @Override
    protected void initHeadBar() {
        initBackHeadBar("全部报价");
    }

    private void initPullLoadMoreRecyclerView() {
        quoteListRvAdapter = new QuoteListRvAdapter(this, new ArrayList<QuoteListResp.DataBean>());
        pullLoadMoreRecyclerView = initPagedList(R.id.pull_load_more_recyclerView, R.drawable.rv_decoration_fourteen_px_line_shape,
                quoteListRvAdapter, new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.loadMore();
                    }
                });
        // The adapter reports the chosen quote's bid id and the bid items to turn into an order.
        quoteListRvAdapter.setOnGenerateOrderListener(new QuoteListRvAdapter.OnGenerateOrderListener() {
            @Override
            public void onGenerateOrderClickListener(int bidId, List<GenerateOrderFromQuoteReq.BidsBean> bids) {
                GenerateOrderFromQuoteReq req = new GenerateOrderFromQuoteReq();
                req.setToken(Config.TOKEN);
                req.setPurchaseId(purchaseId);
                req.setBidId(bidId);
                // The logged-in user must be non-null here, or getMemberId throws.
                req.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
                req.setSeedItem(bids);
                mPresenter.generateOrderFromQuote(req);
            }
        });
    }

    /**
     * clearData is true for the first page (start) and false for the following ones (loadMore).
     */
    @Override
    public void showQuoteList(QuoteListResp resp, boolean clearData) {
        if (resp.isSuccess() && resp.getData() != null) {
            // Clearing first makes a reload show only the fresh page instead of adding it below
            // the old rows.
            if (clearData) {
                quoteListRvAdapter.getData().clear();
            }
            quoteListRvAdapter.addData(resp.getData());
            quoteListRvAdapter.notifyDataSetChanged();
            // Load-more follows hasMore on every successful page, so it can switch back on after a
            // reload.
            pullLoadMoreRecyclerView.setPushRefreshEnable(resp.isHasMore());
        } else {
            // On failure the rows already shown stay, and only the message is toasted.
            toast(resp.getMsg());
        }
        // Runs in both branches, so the list always leaves its loading state.
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void showGenerateOrderResult(GenerateOrderFromQuoteResp resp) {
        toast(resp.getMsg());
        if (resp.isSuccess()) {
            // setPage(0) comes before start, so the reload asks for the first page and that page
            // replaces the old rows.
            mPresenter.setPage(0);
            mPresenter.start();
        }
    }

    @Override
    public void setPresenter(QuoteListContract.Presenter presenter) {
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
