/*
 * Loads the purchase center list for one variety, one page at a time. start requests the first
 * page, and each loadMore requests the next one, because every built request advances a page
 * counter. The responses go to the view's showPurchaseList on the main thread, and detach cancels
 * the pending requests.
 */
package com.zennerel.app.purchase.presenter;

import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.purchase.PurchaseCenterContract;
import com.zennerel.app.purchase.bean.PurchaseListReq;
import com.zennerel.app.purchase.bean.PurchaseListResp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 求购中心
 */
public class PurchaseCenterPresenter implements PurchaseCenterContract.Presenter
{
    /**
     * 每页加载的记录数
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Starts at 0 as an int default. Each built request sends the current value and then advances
     * it, so start sends page 0, the first loadMore sends 1 and the next sends 2. The counter
     * advances even when a request fails, so loadMore does not retry that page.
     */
    private int page; //分页加载页数
    private PurchaseCenterContract.View mView;
    private final CompositeSubscription cs;
    private int varietyId;

    public PurchaseCenterPresenter(PurchaseCenterContract.View view, int varietyId)
    {
        mView = view;
        mView.setPresenter(this);

        cs = new CompositeSubscription();
        this.varietyId = varietyId;
    }

    @Override
    public void start() {
        loadPurchaseList();
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }

    private void loadPurchaseList()
    {
        PurchaseListReq req = new PurchaseListReq();
        req.setToken( Config.TOKEN );
        // Dereferences the logged-in user, so this must only run while a user is logged in.
        req.setMemberId(App.getInstance().getLoggedInUser().getMemberId() );
        req.setPage( page++ ); //分页加载
        req.setPageSize( PAGE_SIZE );
        req.setAuthStatus(1);
        req.setVarietyId( varietyId );
        req.setIsPurchaseCenter(true);

        loadPurchaseList(req);
    }

    /**
     * Callers can pass their own request here, which does not touch or advance the page counter.
     */
    @Override
    public void loadPurchaseList(PurchaseListReq req)
    {
        cs.add(
            RetrofitHelper.getInstance().getDefaultRxApi().getPurchaseList(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<PurchaseListResp>(mView) {
                    @Override
                    public void onNext(PurchaseListResp purchaseListResp) {
                        mView.showPurchaseList( purchaseListResp );
                    }
                })
        );
    }

    @Override
    public void loadMore() {
        loadPurchaseList();
    }
}
