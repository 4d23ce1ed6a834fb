/*
 * Pages through the logged-in member's delivery records and passes each page to the view. The
 * member id is read once at construction, and the page counter starts at 0. Both start and
 * loadMore post-increment the counter, so successive calls fetch pages 0, 1, 2 and so on. Requests
 * run on an IO thread with results delivered on the main thread, and detach cancels them all.
 */
package com.zennerel.app.order.presenter;

import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.order.DeliveryRecordContract;
import com.zennerel.app.order.bean.DeliveryRecordReq;
import com.zennerel.app.order.bean.DeliveryRecordResp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DeliveryRecordPresenter implements DeliveryRecordContract.Presenter {

    public static final int PAGE_SIZE = 10;
    private DeliveryRecordContract.View mView;
    private final CompositeSubscription cs;
    private int memberId;
    /**
     * Next page to request; it is never reset, so calling start again continues from where
     * loadMore stopped rather than returning to page 0.
     */
    private int page;

    public DeliveryRecordPresenter(DeliveryRecordContract.View view) {
        memberId = App.getInstance().getLoggedInUser().getMemberId();
        mView = view;
        mView.setPresenter(this);
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        DeliveryRecordReq req = new DeliveryRecordReq();
        req.setToken(Config.TOKEN);
        req.setMemberId(memberId);
        req.setPage(page++);
        req.setPageSize(PAGE_SIZE);
        // Only start sets the variety id to 0; loadMore leaves it unset on the request.
        req.setVarietyId(0);
        loadDeliveryRecordList(req, false);
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }


    @Override
    public void loadDeliveryRecordList(DeliveryRecordReq req, final boolean clearData) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .getDeliveryRecordList(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<DeliveryRecordResp>(mView) {

                    @Override
                    public void onNext(DeliveryRecordResp deliveryRecordResp) {
                        // Both callers in this class pass false for clearData.
                        mView.showDeliveryRecordList(deliveryRecordResp, clearData);
                    }
                }));
    }

    @Override
    public void loadMore() {
        DeliveryRecordReq req = new DeliveryRecordReq();
        req.setToken(Config.TOKEN);
        req.setMemberId(memberId);
        req.setPage(page++);
        req.setPageSize(PAGE_SIZE);
        loadDeliveryRecordList(req, false);
    }

}
