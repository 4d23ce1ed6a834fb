/*
 * Lists the recommended members of one variety page by page and opens a member's garden when a row
 * is tapped. The variety id and name come from the launching Intent. The presenter is built with
 * the view and the id, and it must call setPresenter from its constructor, because mPresenter is
 * set nowhere else and start is called on the very next line. Each page arrives in showRecommend,
 * which appends rows and turns load-more on or off from hasMore. A pull-up at the end of the list
 * asks the presenter for the next page, and onDestroy detaches the presenter.
 */
package com.zennerel.app.product.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.enterprise.ui.EnterpriseActivity;
import com.zennerel.app.product.KaweiRecommendContract;
import com.zennerel.app.product.adapter.MembersAdapter;
import com.zennerel.app.product.bean.MemberResp;
import com.zennerel.app.product.presenter.KaweiRecommendPresenter;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.StringUtil;

import java.util.ArrayList;

/**
 * All recommended (卡位) members of a variety, page after page; a row opens the member's garden.
 */
public class KaweiRecommendActivity extends BaseActivity implements KaweiRecommendContract.View {

    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private TextView tvEmpty;
    private MembersAdapter adapter;
    private KaweiRecommendContract.Presenter mPresenter;
    private int varietyId;
    private String varietyName;

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_kawei_recommend);
    }

    @Override
    protected void initHeadBar() {
        // The name goes into the head bar title here, and the row click handler below reuses it;
        // null shows only the suffix.
        varietyName = getIntent().getStringExtra("varietyName");
        initBackHeadBar(StringUtil.getDefaultStr(varietyName, "") + "卡位会员推荐");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the id is 0, and that 0 is passed to the presenter and to
        // EnterpriseActivity as is.
        varietyId = getIntent().getIntExtra("varietyId", 0);
        initView();
        new KaweiRecommendPresenter(this, varietyId);
        mPresenter.start();
    }

    private void initView() {
        tvEmpty = findViewById(R.id.tv_empty);
        // The list starts empty; rows come only from showRecommend.
        adapter = new MembersAdapter(this, new ArrayList<MemberResp.DataBean>());
        pullLoadMoreRecyclerView = initPagedList(R.id.pull_load_more_recyclerView, R.drawable.rv_decoration_one_px_line_shape,
                adapter, new Runnable() {
                    @Override
                    public void run() {
                        // Each pull-up at the end of the list asks the presenter for the next
                        // page.
                        mPresenter.loadMore();
                    }
                });
        pullLoadMoreRecyclerView.setFooterViewText("加载更多");
        // Load-more is on until the first page says whether more exist.
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        adapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                Intent intent = new Intent(context, EnterpriseActivity.class);
                // pos indexes the adapter's own list, which holds every page appended so far.
                intent.putExtra(EnterpriseActivity.GARDEN_ID_KEY, adapter.getData().get(pos).getGardenId());
                intent.putExtra("varietyName", varietyName);
                intent.putExtra("vid", varietyId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showRecommend(MemberResp resp) {
        // Pages are only ever appended; nothing here clears the rows, so a repeated page would
        // show twice.
        adapter.addData(resp.getData());
        adapter.notifyDataSetChanged();
        pullLoadMoreRecyclerView.setPushRefreshEnable(resp.isHasMore());
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        // The empty view shows only when no page has added any row.
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(KaweiRecommendContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super keeps late replies from reaching a destroyed view.
        mPresenter.detach();
    }
}
