/*
 * Shows news items in a paged list and opens the detail screen for a tapped row. onCreate builds
 * the list first, then creates a NewsListPresenter with the variety id from the intent and starts
 * it. Each page comes back through showNewsList, and pulling up at the end calls the presenter's
 * loadMore. The presenter is detached in onDestroy.
 */
package com.zennerel.app.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.news.bean.NewListResp;
import com.zennerel.app.utils.Preconditions;

import java.util.ArrayList;

/**
 * News of one variety (extra "vid", 0 for all), page by page; a row opens NewsDetailActivity.
 */
public class NewsListActivity extends BaseActivity implements NewsListContract.View {
    public static final String VARIETY_ID_KEY = "vid";

    private NewsListContract.Presenter mPresenter;
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private NewsListRvAdapter newsListRvAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPullLoadMoreRecyclerView();
        // mPresenter is assigned only in setPresenter, so this constructor has to call it before
        // the next line, or start() throws a NullPointerException.
        new NewsListPresenter(this, getIntent().getIntExtra(VARIETY_ID_KEY, 0));
        mPresenter.start();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_paged_list);
    }

    @Override
    protected void initHeadBar() {
        initBackHeadBar("多多智库");
    }

    private void initPullLoadMoreRecyclerView() {
        newsListRvAdapter = new NewsListRvAdapter(this, new ArrayList<NewListResp.DataBean>());
        // The Runnable runs when the user pulls up at the end of the list, and asks the presenter
        // for the following page.
        pullLoadMoreRecyclerView = initPagedList(R.id.pull_load_more_rv, R.drawable.rv_decoration_one_px_line_shape,
                newsListRvAdapter, new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.loadMore();
                    }
                });
        pullLoadMoreRecyclerView.setFooterViewText("加载更多");
        newsListRvAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                Intent intent = new Intent(NewsListActivity.this, NewsDetailActivity.class);
                // pos indexes the adapter's current rows, so the tapped item's news id is what the
                // detail screen receives.
                intent.putExtra(NewsDetailActivity.NEWS_ID_KEY, newsListRvAdapter.getData().get(pos).getNewsId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setPresenter(NewsListContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showNewsList(NewListResp resp) {
        // The response's success flag, rows, has-more flag and message all go to the inherited
        // showPage handler.
        showPage(pullLoadMoreRecyclerView, newsListRvAdapter, resp.isSuccess(), resp.getData(), resp.isHasMore(), resp.getMsg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }
}
