/*
 * Loads the signed brokers page by page, running each request on an IO thread and delivering the
 * result to the view on the main thread. start resets the page to 0, and loadMore advances it by
 * one before sending the same request. All subscriptions share one CompositeSubscription, so
 * detach cancels every load still pending. An error becomes a BrokerVipResp whose only content is
 * the msg 加载失败, so the view reports failure through showBrokerList.
 */
package com.zennerel.app.broker.presenter;

import com.zennerel.app.broker.BrokerVipContract;
import com.zennerel.app.broker.bean.BrokerVipReq;
import com.zennerel.app.broker.bean.BrokerVipResp;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BrokerVipPresenter implements BrokerVipContract.Presenter {
    private static final int PAGE_SIZE = 20;
    private BrokerVipContract.View mView;
    private final CompositeSubscription cs;
    /**
     * The page last asked for, counted from 0. A failed page steps it back.
     */
    private int page;

    public BrokerVipPresenter(BrokerVipContract.View view) {
        mView = view;
        // The view gets this presenter during construction, so BrokerVipActivity can call start
        // right after new.
        mView.setPresenter(this);
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        page = 0;
        loadBrokerList();
    }

    @Override
    public void loadMore() {
        page++;
        loadBrokerList();
    }

    private void loadBrokerList() {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .getBrokerList(new BrokerVipReq(Config.TOKEN, page, PAGE_SIZE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BrokerVipResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // If loadMore asked for page 3 and it failed, page returns to 2, so the
                        // next loadMore asks for 3 again instead of skipping it.
                        page--;
                        BrokerVipResp failed = new BrokerVipResp();
                        failed.setMsg("加载失败");
                        mView.showBrokerList(failed);
                    }

                    @Override
                    public void onNext(BrokerVipResp resp) {
                        mView.showBrokerList(resp);
                    }
                }));
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }
}
