/*
 * Shows the signed-in member's records for one variety in a tabbed, paged list that a presenter
 * fills through the MyTreeContract view callbacks. The variety id comes from the launching intent.
 * Each tab selection, and every resume, builds a first-page request whose auth status depends on
 * the tab and asks the presenter to replace the list. The presenter answers through showTreeList,
 * which replaces or appends adapter rows and sets pull-up loading from the response's has-more
 * flag; a pull-up then calls the presenter's loadMore. Tapping a row opens an edit screen for that
 * record.
 */
package com.zennerel.app.tree.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.entity.TabEntity;
import com.zennerel.app.product.bean.TreeListReq;
import com.zennerel.app.product.bean.TreeListReqCompat;
import com.zennerel.app.product.bean.TreeListResp;
import com.zennerel.app.tree.MyTreeContract;
import com.zennerel.app.tree.adapter.MyTreeRvAdapter;
import com.zennerel.app.tree.presenter.MyTreePresenter;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.LineDecoration;
import com.orhanobut.logger.Logger;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

/**
 * 我的苗木
 */

public class MyTreeActivity extends BaseActivity implements MyTreeContract.View {
    @BindView(R.id.common_tab_layout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.pull_load_more_recyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    private MyTreeRvAdapter myTreeRvAdapter;
    private MyTreeContract.Presenter mPresenter;
    /**
     * Unsubscribed in onDestroy.
     */
    private CompositeSubscription cs;

    /**
     * Variety id from the intent extra "id", 0 when absent; it is sent as varietyId in every list
     * request and passed to the edit screen as vid.
     */
    private int id;
    /**
     * Tab order here fixes the mapping from tab position to auth status in the tab listener.
     */
    private ArrayList<CustomTabEntity> data = new ArrayList<>();
    /**
     * Kept so onResume can re-run the current tab's load without a user tap.
     */
    private OnTabSelectListener onTabSelectListener;

    @BindView(R.id.headbar)
    HeadBar mHeadbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        {
            id = getIntent().getIntExtra("id", 0);
            cs = new CompositeSubscription();
            // the presenter registers itself through setPresenter
            new MyTreePresenter(this, id);
        }
        initView();
    }

    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("我的苗木");
        // The right-hand title opens SynchroTreeActivity.
        mHeadbar.initRightTitle(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context,SynchroTreeActivity.class));
            }
        }, "本地苗木");
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_my_tree);
    }

    /**
     * Dereferences commonTabLayout and pullLoadMoreRecyclerView, so it needs the bound views in
     * place and runs after super.onCreate.
     */
    private void initView() {

        data.add(new TabEntity("全部", 0, 0));
        data.add(new TabEntity("未审核", 0, 0));
        data.add(new TabEntity("已审核", 0, 0));
        data.add(new TabEntity("审核失败", 0, 0));
        commonTabLayout.setTabData(data);
        commonTabLayout.setOnTabSelectListener(onTabSelectListener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Logger.i("onTabSelect:" + position);
                // Every tab sends page 0 with PAGE_SIZE, type 0 and this screen's variety id; only
                // the auth status differs between tabs.
                TreeListReq req = new TreeListReq();
                req.setToken(Config.TOKEN);
                req.setPage(0);
                req.setPageSize(MyTreePresenter.PAGE_SIZE);
                req.setType(0);
                req.setVarietyId(id);
                // Positions map to auth status as 0 to -1, 1 to 0, 2 to 1 and 3 to 2. For example,
                // position 2 resets the presenter to page 0 and requests authStatus 1 with
                // clearData true, so the list is replaced. Any other position sends no request.
                switch (position) {
                    case 0:
                        mPresenter.setPage(0);
                        req.setAuthStatus(-1);
                        // getLoggedInUser() is dereferenced directly, so this needs a signed-in
                        // user.
                        req.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
                        mPresenter.loadTreeList(TreeListReqCompat.build(req), true);
                        break;
                    case 1:
                        mPresenter.setPage(0);
                        req.setAuthStatus(0);
                        req.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
                        mPresenter.loadTreeList(TreeListReqCompat.build(req), true);
                        break;
                    case 2:
                        mPresenter.setPage(0);
                        req.setAuthStatus(1);
                        req.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
                        mPresenter.loadTreeList(TreeListReqCompat.build(req), true);
                        break;
                    case 3:
                        mPresenter.setPage(0);
                        req.setAuthStatus(2);
                        req.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
                        mPresenter.loadTreeList(TreeListReqCompat.build(req), true);
                        break;
                }
            }

            // Tapping the already selected tab does not reload.
            @Override
            public void onTabReselect(int position) {

            }
        });
        pullLoadMoreRecyclerView.setFooterViewText("加载更多");
        // Pull-down refresh stays off. Pull-up starts enabled, and showTreeList later sets it from
        // the has-more flag.
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(new LineDecoration(1, getResources().getDrawable(R.drawable.rv_decoration_fourteen_px_line_shape)));
        // Starts empty; rows arrive only through showTreeList.
        myTreeRvAdapter = new MyTreeRvAdapter(MyTreeActivity.this, new ArrayList<>());
        //设置适配器
        pullLoadMoreRecyclerView.setAdapter(myTreeRvAdapter);
        myTreeRvAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                // Reads the tapped row from the adapter data at pos as a TreeListResp.DataBean and
                // passes its seedId as tree_id_key, this screen's variety id as vid and the row's
                // variety name as vname.
                startActivity(new Intent(MyTreeActivity.this, EditTreeActivity2.class)
                        .putExtra("tree_id_key", ((TreeListResp.DataBean) myTreeRvAdapter.getData().get(pos)).getSeedId())
                        .putExtra("vid", id)
                        .putExtra("vname", ((TreeListResp.DataBean) myTreeRvAdapter.getData().get(pos)).getVarietyName()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, the first one included, reloads the selected tab from its first page.
        if (mPresenter != null) {
            onTabSelectListener.onTabSelect(commonTabLayout.getCurrentTab());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is used without a null check, so this relies on setPresenter having run
        // during onCreate. The presenter is detached before the subscriptions in cs are cancelled.
        mPresenter.detach();
        if (cs != null) cs.unsubscribe();
    }

    @Override
    public void setPresenter(MyTreeContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showTreeList(TreeListResp resp, boolean clearData) {
        // An unsuccessful response, or one with no data, leaves the list and the load-more
        // listener untouched and only marks loading complete.
        if (resp.isSuccess() && resp.getData() != null) {
            // With clearData true, as from a tab load, the rows are replaced; with false, the new
            // rows are appended to the existing ones.
            if (clearData) myTreeRvAdapter.getData().clear();
            myTreeRvAdapter.addData(resp.getData());
            myTreeRvAdapter.notifyDataSetChanged();
            // Pull-up loading stays on only while the server reports more pages.
            pullLoadMoreRecyclerView.setPushRefreshEnable(resp.isHasMore());
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            // The listener is replaced on every successful response. A pull-up asks the presenter
            // for the next page, and pull-down does nothing.
            pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                @Override
                public void onRefresh() {
                }

                @Override
                public void onLoadMore() {
                    mPresenter.loadMore();
                }
            });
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
