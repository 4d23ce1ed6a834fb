/*
 * Pages through new orders and submits grab requests. Network work runs on the io scheduler and
 * each response reaches the view on the main thread. A page counter shared by start and loadMore
 * decides which page each request asks for, and a failed load steps it back. Both request types
 * answer errors with an empty response object, so the view always hears back. All subscriptions
 * live in one composite that detach cancels.
 */
package com.zennerel.app.shop;

import com.zennerel.app.common.Constants;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.main.shopchannel.bean.GrabOrderReq;
import com.zennerel.app.main.shopchannel.bean.GrabOrderResp;
import com.zennerel.app.main.shopchannel.bean.OrdersReq;
import com.zennerel.app.main.shopchannel.bean.OrdersResp;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NewOrdersPresenter implements NewOrdersContract.Presenter {
    private NewOrdersContract.View mView;
    private final CompositeSubscription cs;

    public NewOrdersPresenter(NewOrdersContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        // page starts at 0, so the first request asks for page 0 and leaves page at 1.
        OrdersReq ordersReq = new OrdersReq(Constants.TEST_TOKEN, page++, PAGE_SIZE, 0);

        loadNewOrder(ordersReq);
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }

    /**
     * 加载新订单
     * @param ordersReq
     */
    @Override
    public void loadNewOrder(OrdersReq ordersReq) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getNewOrders(ordersReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrdersResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // page has already advanced, so it steps back and the failed page is
                        // requested again; the empty response ends the view's loading.
                        e.printStackTrace();
                        page--;
                        mView.showNewOrders(new OrdersResp());
                    }

                    @Override
                    public void onNext(OrdersResp ordersResp) {
                        mView.showNewOrders(ordersResp);
                    }
                })
        );
    }

    /**
     * Next page to request; it advances when a request is built and is decremented when that
     * request fails.
     */
    private int page;

    public static final int PAGE_SIZE =  20;

    @Override
    public void loadMore() {
        // Example: after start, page is 1. This call requests page 1 and sets page to 2, and if
        // the request fails page returns to 1 for the next call.
        OrdersReq ordersReq = new OrdersReq(Constants.TEST_TOKEN,page++,PAGE_SIZE,0);

        loadNewOrder(ordersReq);
    }

    @Override
    public void grabOrder(GrabOrderReq grabOrderReq) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().grabOrder(grabOrderReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GrabOrderResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Sends an empty response so the view is still told of a result when the
                        // request fails.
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
