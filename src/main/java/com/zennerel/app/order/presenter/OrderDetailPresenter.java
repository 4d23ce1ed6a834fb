/*
 * Fetches one order's detail and passes the response to the view. start uses the order id given at
 * construction, while loadOrderDetail accepts any id, so the view can load another order through
 * the same presenter. The request carries the configured token, runs on an IO thread and delivers
 * on the main thread, and detach cancels it together with anything else in the composite.
 */
package com.zennerel.app.order.presenter;

import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.order.OrderDetailContract;
import com.zennerel.app.order.bean.OrderDetailReq;
import com.zennerel.app.order.bean.OrderDetailResp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OrderDetailPresenter implements OrderDetailContract.Presenter {

    private OrderDetailContract.View mView;
    private final CompositeSubscription cs;
    private int orderId;

    public OrderDetailPresenter(OrderDetailContract.View view, int orderId) {
        mView = view;
        this.orderId = orderId;
        mView.setPresenter(this);
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        loadOrderDetail(orderId);
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }

    @Override
    public void loadOrderDetail(int orderId) {
        OrderDetailReq req = new OrderDetailReq();
        req.setToken(Config.TOKEN);
        req.setOrderId(orderId);

        // Each call adds a new subscription; earlier ones remain until they finish or detach runs.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .getOrderDetail(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<OrderDetailResp>(mView) {

                    @Override
                    public void onNext(OrderDetailResp orderDetailResp) {
                        mView.showOrderDetail(orderDetailResp);
                    }
                }));
    }
}
