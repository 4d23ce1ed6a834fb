/*
 * Shows one member's product entries for one garden as a paged list that grows as the user
 * scrolls, and each tap opens ProductDetailActivity. The member and garden ids come from the
 * fragment arguments set by newInstance. The variety name and vid come from the hosting activity's
 * intent. onCreateView resets the page counter and requests the first page. loadTreeList() builds
 * each request, wraps it with TreeListReqCompat.build and sends it in append mode. showTreeList
 * adds the rows, stops further loading when the server has no more, and installs the load-more
 * listener. A failed request moves the page counter back, so the next load-more asks for the same
 * page again.
 */
package com.zennerel.app.enterprise.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zennerel.app.R;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.product.adapter.ProductListRvAdapter;
import com.zennerel.app.product.bean.TreeListReq;
import com.zennerel.app.product.bean.TreeListReqCompat;
import com.zennerel.app.product.bean.TreeListResp;
import com.zennerel.app.product.ui.ProductDetailActivity;
import com.zennerel.app.widgets.LineDecoration;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TreeFragment extends Fragment {
    private static final String MEMBER_ID_KEY = "member_id_key";
    private static final String GARDEN_ID_KEY = "garden_id_key";
    /**
     * Page size sent with each request. It is static, so every instance shares it.
     */
    public static int PAGE_SIZE = 20;
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private ProductListRvAdapter myTreeRvAdapter;

    private int memberId;
    private int gardenId;
    private String varietyName;
    /**
     * Number of the next page to request. It is reset in onCreateView, raised by loadTreeList()
     * and moved back in onError.
     */
    private int page;

    public static TreeFragment newInstance(int memberId, int gardenId) {
        Bundle bundle = new Bundle();
        bundle.putInt(MEMBER_ID_KEY, memberId);
        bundle.putInt(GARDEN_ID_KEY, gardenId);

        TreeFragment treeFragment = new TreeFragment();
        treeFragment.setArguments(bundle);
        return treeFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        memberId = getArguments().getInt(MEMBER_ID_KEY, 0);
        // Bundle.getInt gives 0 when the garden id is missing.
        gardenId = getArguments().getInt(GARDEN_ID_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before initPullLoadMoreRecyclerView, because the adapter is constructed with
        // this name.
        varietyName = getActivity().getIntent().getStringExtra("varietyName");
        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) inflater.inflate(R.layout.fg_enterprise_tree, container, false);
        initPullLoadMoreRecyclerView();
        // Reset because a recreated view gets a new, empty adapter and must start again from page
        // 0.
        page = 0;
        loadTreeList();
        return pullLoadMoreRecyclerView;
    }

    private void initPullLoadMoreRecyclerView() {
        pullLoadMoreRecyclerView.setFooterViewText("\u52a0\u8f7d\u66f4\u591a");
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(new LineDecoration(LinearLayout.VERTICAL, getResources().getDrawable(R.drawable.rv_decoration_fourteen_px_line_shape)));

        // The adapter starts with an empty list, and pages are added through addData.
        myTreeRvAdapter = new ProductListRvAdapter(getContext(), new ArrayList<>(), varietyName);
        pullLoadMoreRecyclerView.setAdapter(myTreeRvAdapter);

        myTreeRvAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                // pos indexes the adapter's current data, and the entry's seed id is sent to the
                // detail screen.
                intent.putExtra("tree_id_key", myTreeRvAdapter.getData().get(pos).getSeedId());
                startActivity(intent);
            }
        });
    }

    private void loadTreeList() {
        TreeListReq req = new TreeListReq();
        req.setToken(Config.TOKEN);
        // Post-increment sends the current page and moves the counter on. Starting from 0, the
        // first request sends 0 and leaves 1.
        req.setPage(page++);
        req.setPageSize(PAGE_SIZE);
        req.setType(0);
        req.setAuthStatus(1);
        req.setMemberId(memberId);
        req.setGardenId(gardenId);
        req.setAuthStatus(1);
        req.setOrder("asc");
        // Read from the host activity's intent on each request, giving 0 when the extra is absent.
        int vid = getActivity().getIntent().getIntExtra("vid", 0);
        req.setVarietyId(vid);
        loadTreeList(TreeListReqCompat.build(req), false);
    }

    /**
     * clearData true replaces the rows with the response, and false appends them.
     */
    public void loadTreeList(TreeListReqCompat req, boolean clearData) {
        RetrofitHelper.getInstance().getDefaultRxApi()
                .getTreeList(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<TreeListResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Moves the counter back so a retry asks for the failed page again. If
                        // page 2 was sent, the counter went to 3 and returns to 2. The page > 0
                        // check keeps it from going negative. Replace mode does not roll it back.
                        if (!clearData && page > 0) {
                            page--;
                        }
                        // Stops the loading indicator and installs the listener, so the user can
                        // try loading more again.
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                            @Override
                            public void onRefresh() {

                            }

                            @Override
                            public void onLoadMore() {
                                loadMore();
                            }
                        });
                    }

                    @Override
                    public void onNext(TreeListResp treeListResp) {
                        showTreeList(treeListResp, clearData);
                    }
                });
    }

    public void loadMore() {
        loadTreeList();
    }

    public void showTreeList(TreeListResp resp, boolean clearData) {
        if (resp.isSuccess() && resp.getData() != null) {
            // Old rows are cleared before the new ones are added, so replace mode shows only this
            // response.
            if (clearData) {
                myTreeRvAdapter.getData().clear();
            }
            myTreeRvAdapter.addData(resp.getData());
            myTreeRvAdapter.notifyDataSetChanged();
            // Turns off loading more once the server reports no further pages. Nothing in this
            // class turns it back on.
            if (!resp.isHasMore()) {
                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
            }
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            // The load-more listener is attached after a successful response or a failed request,
            // so no load-more can start before the first page request ends. Each one replaces the
            // previous listener.
            pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                @Override
                public void onRefresh() {

                }

                @Override
                public void onLoadMore() {
                    loadMore();
                }
            });

        } else {
            // For an unsuccessful response or null data, only the indicator is stopped. The rows,
            // page counter and listener stay as they were.
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }

}
