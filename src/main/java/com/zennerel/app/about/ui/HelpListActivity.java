/*
 * Lists the help entries in a pull-to-load-more list built by initPagedList; reaching the end asks
 * the presenter for the next page. Every answer from HelpListPresenter, failed ones included, goes
 * to showPage together with the adapter, the success flag, the entries, hasMore and msg. Tapping a
 * row opens GrabAboutInfoActivity in help mode with that row's HelpId.
 */
package com.zennerel.app.about.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.R;
import com.zennerel.app.about.HelpListContract;
import com.zennerel.app.about.adapter.HelpListRvAdapter;
import com.zennerel.app.about.bean.HelpListResp;
import com.zennerel.app.about.presenter.HelpListPresenter;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.utils.Preconditions;

import java.util.ArrayList;

/**
 * 常见问题: the help entries, page by page; a row opens its answer in GrabAboutInfoActivity.
 */
public class HelpListActivity extends BaseActivity implements HelpListContract.View {

    private HelpListContract.Presenter mPresenter;
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private HelpListRvAdapter helpListRvAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helpListRvAdapter = new HelpListRvAdapter(this, new ArrayList<HelpListResp.DataBean>());
        pullLoadMoreRecyclerView = initPagedList(R.id.pull_load_more_rv, R.drawable.rv_decoration_one_px_line_shape,
                helpListRvAdapter, new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the list's load-more trigger; the presenter advances its page
                        // and requests it.
                        mPresenter.loadMore();
                    }
                });
        helpListRvAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                Intent intent = new Intent(HelpListActivity.this, GrabAboutInfoActivity.class);
                intent.putExtra(GrabAboutInfoActivity.TYPE_INFO_KEY, GrabAboutInfoActivity.TYPE_HELP);
                // pos is the tapped row's position in the adapter's current list, which gives that
                // entry's HelpId.
                intent.putExtra(GrabAboutInfoActivity.HELP_ID_KEY, helpListRvAdapter.getData().get(pos).getHelpId());
                startActivity(intent);
            }
        });
        // No reference is kept: the presenter's constructor calls setPresenter, which fills
        // mPresenter before start runs on the next line.
        new HelpListPresenter(this);
        mPresenter.start();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_paged_list);
    }

    @Override
    protected void initHeadBar() {
        initBackHeadBar("常见问题");
    }

    @Override
    public void setPresenter(HelpListContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showHelpList(HelpListResp resp) {
        showPage(pullLoadMoreRecyclerView, helpListRvAdapter, resp.isSuccess(), resp.getData(), resp.isHasMore(), resp.getMsg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching unsubscribes any pending load, so no page reaches the destroyed list.
        mPresenter.detach();
    }
}
