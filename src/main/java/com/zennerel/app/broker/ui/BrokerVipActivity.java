/*
 * Lists signed brokers in the paged list that initPagedList builds inside act_paged_list; reaching
 * the end triggers the presenter's loadMore. Every answer, success or failure, goes to showPage
 * with the adapter, the entries, hasMore and msg. Tapping a row hands that row's whole Bean to
 * EnterpriseActivity.
 */
package com.zennerel.app.broker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.R;
import com.zennerel.app.broker.BrokerVipContract;
import com.zennerel.app.broker.adapter.BrokerVipRvAdapter;
import com.zennerel.app.broker.bean.BrokerVipResp;
import com.zennerel.app.broker.presenter.BrokerVipPresenter;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.enterprise.ui.EnterpriseActivity;
import com.zennerel.app.utils.Preconditions;

import java.util.ArrayList;

/**
 * 经纪人合作: the signed brokers, page by page; a row opens the broker's page (EnterpriseActivity's broker mode).
 */
public class BrokerVipActivity extends BaseActivity implements BrokerVipContract.View {

    private BrokerVipContract.Presenter mPresenter;
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private BrokerVipRvAdapter brokerVipRvAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        brokerVipRvAdapter = new BrokerVipRvAdapter(this, new ArrayList<BrokerVipResp.Bean>());
        pullLoadMoreRecyclerView = initPagedList(R.id.pull_load_more_rv, R.drawable.rv_decoration_one_px_line_shape,
                brokerVipRvAdapter, new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.loadMore();
                    }
                });
        brokerVipRvAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                Intent intent = new Intent(BrokerVipActivity.this, EnterpriseActivity.class);
                // Bean is Serializable, so this uses the Serializable putExtra and the whole row
                // travels under the key BrokerVipBean.
                intent.putExtra("BrokerVipBean", brokerVipRvAdapter.getData().get(pos));
                startActivity(intent);
            }
        });
        // The constructor registers itself through setPresenter, filling mPresenter before start
        // is called on the next line.
        new BrokerVipPresenter(this);
        mPresenter.start();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_paged_list);
    }

    @Override
    protected void initHeadBar() {
        initBackHeadBar("经纪人合作");
    }

    @Override
    public void setPresenter(BrokerVipContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showBrokerList(BrokerVipResp resp) {
        showPage(pullLoadMoreRecyclerView, brokerVipRvAdapter, resp.isSuccess(), resp.getData(), resp.isHasMore(), resp.getMsg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes any pending load, so no page arrives after the list is gone.
        mPresenter.detach();
    }
}
