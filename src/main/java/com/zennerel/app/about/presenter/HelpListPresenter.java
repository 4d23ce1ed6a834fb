/*
 * Loads the help list page by page, running each request on an IO thread and delivering the result
 * to the view on the main thread. start resets the page to 0, and loadMore moves it on by one;
 * both then send the same request. All subscriptions share one CompositeSubscription, so detach
 * cancels every load still pending. An error becomes a HelpListResp carrying only msg, so the view
 * reports both outcomes through showHelpList.
 */
package com.zennerel.app.about.presenter;

import com.zennerel.app.about.HelpListContract;
import com.zennerel.app.about.bean.HelpListReq;
import com.zennerel.app.about.bean.HelpListResp;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HelpListPresenter implements HelpListContract.Presenter {
    private static final int PAGE_SIZE = 20;
    private HelpListContract.View mView;
    private final CompositeSubscription cs;
    /**
     * The page last asked for, counted from 0. A failed page steps it back.
     */
    private int page;

    public HelpListPresenter(HelpListContract.View view) {
        mView = view;
        // The view gets this presenter during construction, so HelpListActivity can call start
        // right after new.
        mView.setPresenter(this);
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        page = 0;
        loadHelpList();
    }

    @Override
    public void loadMore() {
        page++;
        loadHelpList();
    }

    private void loadHelpList() {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .getHelpList(new HelpListReq(Config.TOKEN, page, PAGE_SIZE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HelpListResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // If page 2 was asked for and failed, page drops back to 1, so the next
                        // loadMore asks for 2 again instead of skipping it.
                        page--;
                        HelpListResp failed = new HelpListResp();
                        failed.setMsg("加载失败");
                        mView.showHelpList(failed);
                    }

                    @Override
                    public void onNext(HelpListResp resp) {
                        mView.showHelpList(resp);
                    }
                }));
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }
}
