/*
 * Lists the purchase requests for the variety given in the intent. A PurchaseCenterPresenter feeds
 * showPurchaseList, and reaching the end of the list calls loadMore on it. Tapping a row reads
 * that item from the adapter's own list and opens PurchaseFormActivity with the purchase id, the
 * owner's member id and the member's bid id. The list and adapter are built before the presenter,
 * so the first page always has an adapter to land in.
 */
package com.zennerel.app.purchase.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.purchase.PurchaseCenterContract;
import com.zennerel.app.purchase.adapter.PurchaseCenterRvAdapter;
import com.zennerel.app.purchase.bean.PurchaseListResp;
import com.zennerel.app.purchase.presenter.PurchaseCenterPresenter;
import com.zennerel.app.utils.Preconditions;

import java.util.ArrayList;

/**
 * 采苗信息: the audited purchase requests of one variety (extra "variety_id_key"), page by page; a row
 * opens PurchaseFormActivity.
 */
public class PurchaseCenterActivity extends BaseActivity implements PurchaseCenterContract.View {

    private PurchaseCenterContract.Presenter mPresenter;
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private PurchaseCenterRvAdapter purchaseCenterRvAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the presenter is created, because showPurchaseList writes into this
        // adapter.
        initPullLoadMoreRecyclerView();
        // The variety id is 0 if the extra is missing. start then works only if this constructor
        // has called setPresenter.
        new PurchaseCenterPresenter(this, getIntent().getIntExtra("variety_id_key", 0));
        mPresenter.start();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_trade_list);
    }

    @Override
    protected void initHeadBar() {
        initBackHeadBar("采苗信息");
    }

    private void initPullLoadMoreRecyclerView() {
        // Starts with an empty list that the paging helper grows page by page.
        purchaseCenterRvAdapter = new PurchaseCenterRvAdapter(this, new ArrayList<PurchaseListResp.DataBean>());
        pullLoadMoreRecyclerView = initPagedList(R.id.pull_load_more_recyclerView, R.drawable.rv_decoration_fourteen_px_line_shape,
                purchaseCenterRvAdapter, new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.loadMore();
                    }
                });
        purchaseCenterRvAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                // The position indexes the adapter's own list, so it must match the rows on
                // screen; a stale position would throw.
                PurchaseListResp.DataBean bean = purchaseCenterRvAdapter.getData().get(pos);
                Intent intent = new Intent(PurchaseCenterActivity.this, PurchaseFormActivity.class);
                intent.putExtra(PurchaseFormActivity.PURCHASE_ID_KEY, bean.getPurchaseId());
                // MemberId and MyBidId are sent under plain string keys, while the purchase id
                // uses the form's constant. PurchaseFormActivity has to read the same names.
                intent.putExtra("MemberId", bean.getMemberId());
                intent.putExtra("MyBidId", bean.getMyBidId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void showPurchaseList(PurchaseListResp resp) {
        // Passes the raw response rows, the success flag, the hasMore flag and the message
        // straight to the shared paging helper.
        showPage(pullLoadMoreRecyclerView, purchaseCenterRvAdapter, resp.isSuccess(), resp.getData(), resp.isHasMore(), resp.getMsg());
    }

    @Override
    public void setPresenter(PurchaseCenterContract.Presenter presenter) {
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
        // Detaches the presenter once the base class has torn the activity down.
        mPresenter.detach();
    }
}
