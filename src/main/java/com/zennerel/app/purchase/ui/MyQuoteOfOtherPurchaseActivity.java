/*
 * Shows the member's quote rows for one purchase as a single list with no paging. onCreate
 * configures the list, builds a MyQuoteOfOtherPurchasePresenter with the purchase id, and calls
 * start once setPresenter has stored it. The answer arrives in showMyQuoteFromPurchase, which
 * either installs a fresh adapter over the returned rows or toasts the message.
 */
package com.zennerel.app.purchase.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.purchase.MyQuoteOfOtherPurchaseContract;
import com.zennerel.app.purchase.adapter.MyQuoteOfPurchaseRvAdapter;
import com.zennerel.app.purchase.bean.MyQuoteResp;
import com.zennerel.app.purchase.presenter.MyQuoteOfOtherPurchasePresenter;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.widgets.LineDecoration;

/**
 * The member's own quote on another member's purchase (extra "purchase_Id_Key", as PurchaseFragment
 * sends it).
 */
public class MyQuoteOfOtherPurchaseActivity extends BaseActivity implements MyQuoteOfOtherPurchaseContract.View {

    private MyQuoteOfOtherPurchaseContract.Presenter mPresenter;
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is looked up directly here, not through the base class paging helper, because
        // this screen never loads more pages.
        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pull_load_more_recyclerView);
        pullLoadMoreRecyclerView.setLinearLayout();
        // Both refresh gestures are switched off, so the data loads once per screen.
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        pullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(new LineDecoration(LinearLayoutManager.VERTICAL,
                getResources().getDrawable(R.drawable.rv_decoration_one_px_line_shape)));
        // The key is spelled purchase_Id_Key, unlike purchase_id_key in the sibling screens. A
        // sender that uses a different spelling leaves the id at 0.
        new MyQuoteOfOtherPurchasePresenter(this, getIntent().getIntExtra("purchase_Id_Key", 0));
        // Works only if the presenter's constructor has already passed itself to setPresenter.
        mPresenter.start();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_trade_list);
    }

    @Override
    protected void initHeadBar() {
        initBackHeadBar("我的报价");
    }

    @Override
    public void showMyQuoteFromPurchase(MyQuoteResp resp) {
        if (resp.isSuccess() && resp.getData() != null) {
            // Each successful answer sets a new adapter over the returned list, which replaces
            // whatever was shown before.
            pullLoadMoreRecyclerView.setAdapter(new MyQuoteOfPurchaseRvAdapter(this, resp.getData()));
        } else {
            // A failure, or a null data list, leaves the list as it was and only toasts the server
            // message.
            toast(resp.getMsg());
        }
    }

    @Override
    public void setPresenter(MyQuoteOfOtherPurchaseContract.Presenter presenter) {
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
        // Detaches the presenter after the base teardown, when the activity is destroyed.
        mPresenter.detach();
    }
}
