/*
 * Shows one member's purchase entries as a paged list that grows as the user scrolls. The list is
 * fetched with Retrofit and RxJava into a PurchaseCenterRvAdapter held by a
 * PullLoadMoreRecyclerView. The member id travels in the fragment arguments, and the variety id is
 * read from the hosting activity's intent on every request. onCreateView builds the list and asks
 * for the first page. Each load-more gesture goes through loadMore to build the next request, and
 * showPurchaseList appends what comes back on the main thread. Tapping an item or one of its quote
 * buttons opens another activity for that entry's purchase id.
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
import com.zennerel.app.common.App;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.purchase.adapter.PurchaseCenterRvAdapter;
import com.zennerel.app.purchase.bean.PurchaseListReq;
import com.zennerel.app.purchase.bean.PurchaseListResp;
import com.zennerel.app.purchase.ui.AddMyTreeActivity;
import com.zennerel.app.purchase.ui.MyQuoteOfOtherPurchaseActivity;
import com.zennerel.app.purchase.ui.PurchaseFormActivity;
import com.zennerel.app.widgets.LineDecoration;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PurchaseFragment extends Fragment {
    /**
     * Sent as the page size of every request.
     */
    public static final int PAGE_SIZE = 10;
    private static final String MEMBER_ID_KEY = "member_id_key";
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    /**
     * Number of the next page to request, starting from the int default of 0. Only
     * loadPurchaseList changes it, by one per call.
     */
    private int page;
    private int memberId;
    private PurchaseCenterRvAdapter purchaseCenterRvAdapter;

    /**
     * Keeps the member id in the arguments bundle, which Android restores when it recreates the
     * fragment.
     */
    public static PurchaseFragment newInstance(int memberId) {
        Bundle bundle = new Bundle();
        bundle.putInt(MEMBER_ID_KEY, memberId);
        PurchaseFragment purchaseFragment = new PurchaseFragment();
        purchaseFragment.setArguments(bundle);
        return purchaseFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Needs arguments to be set, as newInstance does, because getArguments() is null
        // otherwise. A missing key gives 0.
        memberId = getArguments().getInt(MEMBER_ID_KEY, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root view must be a PullLoadMoreRecyclerView, because the inflated root is
        // cast to it and returned as the fragment's view.
        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) inflater.inflate(R.layout.fg_enterprise_tree, container, false);
        initPullLoadMoreRecyclerView();
        // The first page is requested before the view is returned, and its response arrives later
        // through showPurchaseList.
        loadPurchaseList();
        return pullLoadMoreRecyclerView;
    }

    private void initPullLoadMoreRecyclerView() {
        // Only loading more at the bottom is enabled, so the empty onRefresh below has no work to
        // do.
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(new LineDecoration(LinearLayout.VERTICAL, getResources().getDrawable(R.drawable.rv_decoration_eight_px_line_shape)));

        // The adapter starts with an empty list, and each page is appended to it through addData.
        purchaseCenterRvAdapter = new PurchaseCenterRvAdapter(getContext(), new ArrayList<>());
        pullLoadMoreRecyclerView.setAdapter(purchaseCenterRvAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        purchaseCenterRvAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                Intent intent = new Intent(getContext(), PurchaseFormActivity.class);
                // pos indexes the adapter's current data list, so an item's purchase id is read at
                // tap time rather than cached.
                intent.putExtra("purchase_id_key", purchaseCenterRvAdapter.getData().get(pos).getPurchaseId());
                startActivity(intent);
            }
        });

        purchaseCenterRvAdapter.setOnQuoteBtnClickListener(new PurchaseCenterRvAdapter.OnQuoteBtnClickListener() {
            @Override
            public void onClick(int pos, View v, int type) {
                // Both quote actions need a logged-in user. A guest is sent to LoginActivity and
                // nothing else happens.
                if (App.getInstance().getLoggedInUser() == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    int purchaseId = purchaseCenterRvAdapter.getData().get(pos).getPurchaseId();
                    // type selects the target screen: 0 opens MyQuoteOfOtherPurchaseActivity and 1
                    // opens AddMyTreeActivity. Any other value does nothing. Extra keys are
                    // case-sensitive, so each must match what its target activity reads.
                    switch (type) {
                        case 0: //查看报价
                            Intent intent0 = new Intent(getContext(), MyQuoteOfOtherPurchaseActivity.class);
                            intent0.putExtra("purchase_Id_Key", purchaseId);
                            startActivity(intent0);
                            break;
                        case 1: //提交报价
                            Intent intent1 = new Intent(getContext(), AddMyTreeActivity.class);
                            intent1.putExtra("purchase_id_key", purchaseId);
                            startActivity(intent1);
                            break;
                        default:
                            break;
                    }

                }
            }
        });
    }

    private void loadPurchaseList() {
        PurchaseListReq req = new PurchaseListReq();
        req.setToken(Config.TOKEN);
        req.setMemberId(memberId);
        // Post-increment sends the current page and moves the counter on. The first call sends 0
        // and leaves 1, and the next load-more sends 1.
        req.setPage(page++);
        req.setPageSize(PAGE_SIZE);
        req.setAuthStatus(1);
        // Read from the host activity's intent on each request, giving 0 when the extra is absent.
        int vid = getActivity().getIntent().getIntExtra("vid", 0);
        req.setVarietyId(vid);
        req.setIsPurchaseCenter(false);
        loadPurchaseList(req);
    }

    /**
     * The loading indicator is stopped first, so it ends whatever the outcome. Rows are appended
     * only for a successful response with non-null data. When the server reports no further pages,
     * loading more is turned off for good. Any other response leaves the list unchanged.
     */
    public void showPurchaseList(PurchaseListResp resp) {
        List<PurchaseListResp.DataBean> datas = resp.getData();
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        if (resp.isSuccess() && datas != null) {
            if (!resp.isHasMore()) {
                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
            }
            purchaseCenterRvAdapter.addData(datas);
            purchaseCenterRvAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The network call runs on the io scheduler, and its result is delivered on the main thread so
     * showPurchaseList can touch views.
     */
    public void loadPurchaseList(PurchaseListReq req) {
        RetrofitHelper.getInstance().getDefaultRxApi()
                .getPurchaseList(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PurchaseListResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PurchaseListResp resp) {
                        showPurchaseList(resp);
                    }
                });
    }

    /**
     * Called by the list's load-more listener. Each call requests the next page.
     */
    public void loadMore() {
        loadPurchaseList();
    }
}
