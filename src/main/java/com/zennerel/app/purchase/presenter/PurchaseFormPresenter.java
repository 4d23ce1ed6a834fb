/*
 * Loads the details of one purchase, fixed when the presenter is built, and shows them in the
 * view. start builds the request from Config.TOKEN and the id, the response reaches
 * showPurchaseDetail on the main thread, and detach cancels a request that is still pending.
 */
package com.zennerel.app.purchase.presenter;

import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.purchase.PurchaseFormContract;
import com.zennerel.app.purchase.bean.PurchaseDetailReq;
import com.zennerel.app.purchase.bean.PurchaseDetailResp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 求购单详情
 */
public class PurchaseFormPresenter implements PurchaseFormContract.Presenter
{
    private PurchaseFormContract.View mView;
    /**
     * Set once in the constructor, so every call to start reloads the same purchase.
     */
    private int puchaseId;
    private final CompositeSubscription cs;

    public PurchaseFormPresenter(PurchaseFormContract.View view, int puchaseId)
    {
        mView = view;
        mView.setPresenter(this);

        this.puchaseId = puchaseId;
        cs = new CompositeSubscription();
    }

    @Override
    public void start()
    {
        // A new request object is built on each start, so repeated starts send identical requests.
        PurchaseDetailReq req = new PurchaseDetailReq();
        req.setToken( Config.TOKEN );
        req.setPurchaseId( puchaseId );

        loadPurchaseDetail(req);
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }

    /**
     * Public so callers can send a request for another purchase. Only onNext is overridden, and
     * errors are left to BaseSubscriber.
     */
    @Override
    public void loadPurchaseDetail(PurchaseDetailReq req)
    {
        cs.add(
            RetrofitHelper.getInstance().getDefaultRxApi().getPurchaseDetail(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<PurchaseDetailResp>(mView) {
                    @Override
                    public void onNext(PurchaseDetailResp purchaseDetailResp) {
                        mView.showPurchaseDetail( purchaseDetailResp );
                    }
                })
        );
    }
}
