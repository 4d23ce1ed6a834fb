/*
 * Lists the user's purchase orders in a paged list, filtered by review status through four tabs.
 * Choosing a tab or resuming the screen reloads from page 0 and clears the old rows. Scrolling to
 * the end asks the presenter for the next page. showPurchaseList fills the adapter and turns
 * load-more off when the response reports no further pages. Tapping a row opens
 * NewPurchaseActivity2 for that purchase.
 */
package com.zennerel.app.purchase.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.entity.TabEntity;
import com.zennerel.app.purchase.MyPurchaseContract;
import com.zennerel.app.purchase.adapter.PurchaseRvAdapter;
import com.zennerel.app.purchase.bean.PurchaseListResp;
import com.zennerel.app.purchase.presenter.MyPurchasePresenter;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.LineDecoration;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyPurchaseActivity extends BaseActivity implements MyPurchaseContract.View {


    @BindView(R.id.sliding_tab_layout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.pull_load_more_recyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private PurchaseRvAdapter purchaseRvAdapter;
    private ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private MyPurchaseContract.Presenter mPresenter;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are set up before the presenter is created, and mPresenter stays null until
        // setPresenter is called.
        initView();
        new MyPurchasePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }

    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("我的采购单");
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_my_purchase);
    }


    private void initView() {
        // Tab order matters: a tab's index is the position given to onTabSelect and returned by
        // getCurrentTab(), and that position selects the status sent to the presenter.
        tabs.add(new TabEntity("全部采购单", 0, 0));
        tabs.add(new TabEntity("未审核", 0, 0));
        tabs.add(new TabEntity("审核通过", 0, 0));
        tabs.add(new TabEntity("审核失败", 0, 0));

        commonTabLayout.setTabData(tabs);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            // An earlier list may have turned load-more off after its last page, so it is switched
            // back on before the new status loads.
            pullLoadMoreRecyclerView.setPushRefreshEnable(true);
            switch (position) {
                case 0:
                    // Arguments are page 0, the status filter and true to clear the old rows; -1
                    // is sent for the first tab.
                    mPresenter.loadPurchaseList(0, -1, true);
                    break;
                case 1:
                    mPresenter.loadPurchaseList(0, 0,true);
                    break;
                case 2:
                    mPresenter.loadPurchaseList(0, 1,true);
                    break;
                case 3:
                    mPresenter.loadPurchaseList(0, 2,true);
                    break;
            }
        }

        @Override
        public void onTabReselect(int position) {

        }
    });
    initPullLoadMoreRecyclerView();
}

    private void initPullLoadMoreRecyclerView() {
        pullLoadMoreRecyclerView.setLinearLayout();
        // Pull-to-refresh is off and onRefresh does nothing, so rows are reloaded through tab
        // changes and onResume instead.
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        pullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(new LineDecoration(LinearLayoutManager.VERTICAL,
                getResources().getDrawable(R.drawable.rv_decoration_fourteen_px_line_shape)));
        // The adapter starts empty and owns the list that showPurchaseList clears and appends to.
        purchaseRvAdapter = new PurchaseRvAdapter(this, new ArrayList<>());
        pullLoadMoreRecyclerView.setAdapter(purchaseRvAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Paging state lives in the presenter, not in this activity.
                mPresenter.loadMore();
            }
        });

        purchaseRvAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                Intent intent = new Intent(getBaseContext(), NewPurchaseActivity2.class);
                // pos indexes the adapter's own data list. "vid" is the purchase's own variety.
                PurchaseListResp.DataBean bean = purchaseRvAdapter.getData().get(pos);
                intent.putExtra("pid", bean.getPurchaseId());
                intent.putExtra("status", bean.getAuthStatus());
                intent.putExtra("vid", bean.getVarietyId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the selected tab from page 0 on every resume, including when returning from
        // NewPurchaseActivity2. Tab positions 0 to 3 stand for status -1 to 2.
        if (mPresenter != null)
            mPresenter.loadPurchaseList(0, commonTabLayout.getCurrentTab() - 1, true);
        // Re-enabled alongside the reload, because the previous list may have run out of pages.
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
    }

    @Override
    public void setPresenter(MyPurchaseContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showPurchaseList(PurchaseListResp resp, boolean clearOldData) {
        // Read before the success check so that null data counts as a failure too.
        List<PurchaseListResp.DataBean> data = resp.getData();
        if (resp.isSuccess() && data != null) {
            // With no more pages, load-more stays off until a tab change or resume turns it back
            // on.
            if (!resp.isHasMore()) {
                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
            }
            // The loading indicator is ended in both branches, so a failed page does not leave the
            // list in its loading state.
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            // True replaces the rows with the new page, and false appends the page after the rows
            // already shown.
            if (clearOldData)
                purchaseRvAdapter.getData().clear();
            purchaseRvAdapter.addData(data);
            purchaseRvAdapter.notifyDataSetChanged();
        } else {
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }


    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void closeDialog() {
        closeLoadingDialog();
    }
}
