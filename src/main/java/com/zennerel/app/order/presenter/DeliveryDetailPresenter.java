/*
 * Loads one delivery record's detail for the id given at construction and hands the response to
 * the view. start builds the request from the configured token and that id, and
 * loadDeliveryRecordDetail runs the call on an IO thread and delivers the result on the Android
 * main thread. detach unsubscribes everything held in the composite, which ends any calls still in
 * flight.
 */
package com.zennerel.app.order.presenter;

import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.order.DeliveryDetailContract;
import com.zennerel.app.order.bean.DeliveryDetailReq;
import com.zennerel.app.order.bean.DeliveryDetailResp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DeliveryDetailPresenter implements DeliveryDetailContract.Presenter {

    private DeliveryDetailContract.View mView;
    private final CompositeSubscription cs;
    private int sellID;

    public DeliveryDetailPresenter(DeliveryDetailContract.View view, int sellID) {
        mView = view;
        this.sellID = sellID;
        mView.setPresenter(this);
        // There is one holder per presenter; once detach has unsubscribed it, RxJava unsubscribes
        // any subscription added later at once, so a detached presenter cannot start new loads.
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        DeliveryDetailReq req = new DeliveryDetailReq();
        req.setToken(Config.TOKEN);
        req.setSellId(sellID);
        loadDeliveryRecordDetail(req);
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }


    @Override
    public void loadDeliveryRecordDetail(DeliveryDetailReq req) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .getDeliveryDetail(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<DeliveryDetailResp>(mView) {

                    @Override
                    public void onNext(DeliveryDetailResp deliveryDetailResp) {
                        mView.showDeliveryRecordDetail(deliveryDetailResp);
                    }
                }));
    }
}
