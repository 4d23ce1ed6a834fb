/*
 * Loads finished orders page by page for a view. The constructor registers itself with the view.
 * start and loadMore each build a request for the next page and call loadNewOrder, which fetches
 * on the io scheduler and delivers the result on the main thread to showNewOrders. Every
 * subscription goes into one CompositeSubscription that detach cancels.
 */
package com.zennerel.app.shop;

import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.main.shopchannel.bean.OrdersReq;
import com.zennerel.app.main.shopchannel.bean.OrdersResp;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FinishedOrderPresenter implements FinishedOrdersContract.Presenter {
    private final CompositeSubscription cs;
    /**
     * Starts at 0 and is post-incremented on each request, so the first call asks for page 0, the
     * next for page 1, and so on; every start call advances it too.
     */
    private int page;
    private FinishedOrdersContract.View mView;
    public static final int PAGE_SIZE = 20;

    /**
     * 实现类，通过构造函数把View注进来
     *
     * @param view
     */
    public FinishedOrderPresenter(FinishedOrdersContract.View view) {
        mView = view;
        mView.setPresenter(this);
        cs=new CompositeSubscription();
    }
    @Override
    public void start() {
        OrdersReq req=new OrdersReq(Constants.TEST_TOKEN,page++,PAGE_SIZE,2);
        loadNewOrder(req);
    }

    @Override
    public void detach() {
        // After unsubscribe, the composite also cancels any subscription added later, so loads
        // made after detach never deliver.
        cs.unsubscribe();
    }

    @Override
    public void loadNewOrder(OrdersReq req) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .getNewOrders(req)
               .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrdersResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the view is not told that a load failed.
                        Logger.e(e,"最新订单");
                    }

                    @Override
                    public void onNext(OrdersResp ordersResp) {
                        mView.showNewOrders(ordersResp);
                    }
                }));
    }

    @Override
    public void loadMore() {
       OrdersReq req=new OrdersReq(Config.TOKEN,page++,PAGE_SIZE,2);
        loadNewOrder(req);
    }
}
