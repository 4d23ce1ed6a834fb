/*
 * Loads one grab order's detail and submits grab requests for it. Network work runs on the io
 * scheduler and results reach the view on the Android main thread. The order id is fixed at
 * construction, and start builds the detail request from it and the global token. Every request
 * subscription goes into one composite, so detach cancels all in-flight calls at once.
 */
package com.zennerel.app.shop;

import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.main.shopchannel.bean.GrabOrderReq;
import com.zennerel.app.main.shopchannel.bean.GrabOrderResp;
import com.zennerel.app.shop.bean.GrabOrderDetailReq;
import com.zennerel.app.shop.bean.GrabOrderDetailResp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GrabOrderDetailPresenter implements GrabOrderDetailContract.Presenter {
    private GrabOrderDetailContract.View mView;
    /**
     * Id of the order this presenter serves; only start reads it.
     */
    private int grabOrderId;

    private final CompositeSubscription cs;

    public GrabOrderDetailPresenter(GrabOrderDetailContract.View view, int grabOrderId) {
        this.mView = view;
        this.grabOrderId = grabOrderId;
        // Registers itself with the view during construction, so the view can call start once it
        // is ready.
        this.mView.setPresenter(this);
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        GrabOrderDetailReq grabOrderDetailReq = new GrabOrderDetailReq();
        grabOrderDetailReq.setToken(Config.TOKEN);
        grabOrderDetailReq.setGrabOrderId(grabOrderId);

        loadGrabOrderDetail(grabOrderDetailReq);
    }

    @Override
    public void detach() {
        // After this, any subscription added to the composite is unsubscribed immediately, so the
        // presenter cannot be reused.
        cs.unsubscribe();
    }

    @Override
    public void loadGrabOrderDetail(GrabOrderDetailReq grabOrderDetailReq) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getGrabOrderDetail(grabOrderDetailReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<GrabOrderDetailResp>(mView) {
                    @Override
                    public void onNext(GrabOrderDetailResp grabOrderDetailResp) {
                        mView.showGrabOrderDetail(grabOrderDetailResp);
                    }
                })
        );
    }

    /**
     * 抢单
     * @param grabOrderReq
     */
    @Override
    public void grabOrder(GrabOrderReq grabOrderReq) {
        // Like the detail load, this uses BaseSubscriber, so failures are also reported to the view.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().grabOrder(grabOrderReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseSubscriber<GrabOrderResp>(mView) {
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // Reports an empty response after the base handling, so the view still gets a
                    // grab result when the request fails.
                    super.onError(e);
                    mView.grabOrderResult(new GrabOrderResp());
                }

                @Override
                public void onNext(GrabOrderResp grabOrderResp) {
                    mView.grabOrderResult(grabOrderResp);
                }
            })
        );
    }

}
