/*
 * Loads the logged-in member's orders filtered by status and confirms orders, reporting both to
 * the view. Both calls run on an IO thread and deliver on the main thread through plain RxJava
 * subscribers, which show the view's dialog in onStart and close it on completion or error. start
 * does nothing, so the view must call loadOrderList itself. detach cancels every call held in the
 * composite.
 */
package com.zennerel.app.order.presenter;

import android.support.annotation.NonNull;

import com.zennerel.app.common.App;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.order.MyOrderContract;
import com.zennerel.app.order.bean.ConfirmOrderReq;
import com.zennerel.app.order.bean.ConfirmOrderResp;
import com.zennerel.app.order.bean.OrderListReq;
import com.zennerel.app.order.bean.OrderListResp;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyOrderPresenter implements MyOrderContract.Presenter {

    private MyOrderContract.View mView;
    private final CompositeSubscription cs;

    public MyOrderPresenter(MyOrderContract.View view) {
        mView = view;
        mView.setPresenter(this);

        cs = new CompositeSubscription();
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }


    @Override
    public void loadOrderList(int type) {
        OrderListReq req = new OrderListReq();
        req.setToken(Config.TOKEN);
        // The member id is read from the logged-in user on every call.
        req.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
        req.setOrderStatus(type);
        // Page 0 with page size Integer.MAX_VALUE asks for all matching orders in a single page,
        // so this presenter keeps no paging state.
        req.setPage(0);
        req.setVarietyId(0);
        req.setPageSize(Integer.MAX_VALUE);
        loadOrderList(req);

    }

    @Override
    public void loadOrderList(OrderListReq req) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .getOrderList(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OrderListResp>() {

                    @Override
                    public void onCompleted() {
                        mView.closeDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed load the dialog is closed and the stack trace printed; the
                        // view gets neither a list nor a message.
                        mView.closeDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(OrderListResp orderListResp) {
                        mView.showOrderList(orderListResp);
                    }

                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }
                }));
    }

    @Override
    public void confirmOrder(ConfirmOrderReq req) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .confirmOrder(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ConfirmOrderResp>() {

                    @Override
                    public void onCompleted() {
                        mView.closeDialog();
                        Logger.i("completed:");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.i("error:");
                        mView.closeDialog();
                        // A failure goes to the view through the same method as a success, as a
                        // locally built response that carries only a failure message, so the view
                        // has one path for both outcomes.
                        ConfirmOrderResp failed = new ConfirmOrderResp();
                        failed.setMsg("确认订单失败");
                        mView.showConfirmOrderResult(failed);
                    }

                    @Override
                    public void onNext(ConfirmOrderResp confirmOrderResp) {
                        // The dialog is closed here as well as in onCompleted, so on a normal
                        // single-response success the view receives closeDialog twice.
                        mView.closeDialog();
                        mView.showConfirmOrderResult(confirmOrderResp);
                    }

                    @Override
                    public void onStart() {
                        mView.showDialog();
                        Logger.i("start:");
                    }
                }));
    }

    /**
     * Keeps only the orders whose status matches the given type.
     */
    @NonNull
    private List<OrderListResp.DataBean> splitData(int type, List<OrderListResp.DataBean> allData) {
        List<OrderListResp.DataBean> resultData = new ArrayList<>();
        // Each case keeps the orders whose status equals the type. Only types 0, 1 and 2 select
        // anything; any other type falls through the switch and returns the empty list. For
        // example, type 1 over orders with statuses 0, 1, 1, 2 keeps the two status-1 orders in
        // their original order. allData must be non-null for types 0 to 2 because the loops
        // iterate it.
        switch (type) {
            case 0://待审核
                for (OrderListResp.DataBean data : allData) {
                    if (data.getOrderStatus() == 0) {
                        resultData.add(data);
                    }
                }
                break;
            case 1://待确认
                for (OrderListResp.DataBean data : allData) {
                    if (data.getOrderStatus() == 1) {
                        resultData.add(data);
                    }
                }
                break;
            case 2://已确认
                for (OrderListResp.DataBean data : allData) {
                    if (data.getOrderStatus() == 2) {
                        resultData.add(data);
                    }
                }
                break;
        }
        return resultData;
    }


}
