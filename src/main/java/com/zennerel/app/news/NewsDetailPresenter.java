/*
 * Loads one news article for a detail view, using Retrofit with RxJava. The constructor registers
 * the presenter with its view, and start builds a request from the stored id and the shared token.
 * The response reaches the view on the main thread. All requests go into one
 * CompositeSubscription, so detach cancels whatever is still running.
 */
package com.zennerel.app.news;

import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.news.bean.NewsDetailReq;
import com.zennerel.app.news.bean.NewsDetailResp;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NewsDetailPresenter implements NewsDetailContract.Presenter {
    private NewsDetailContract.View mView;
    private int newId;
    /**
     * Once unsubscribed, a CompositeSubscription cancels anything added later at once, so a load
     * started after detach never delivers.
     */
    private final CompositeSubscription cs;

    public NewsDetailPresenter(NewsDetailContract.View mView, int newId) {
        this.mView = mView;
        this.mView.setPresenter(this);
        this.newId = newId;
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        NewsDetailReq req = new NewsDetailReq();
        req.setToken(Config.TOKEN);
        req.setNewsId(newId);
        loadNewDetail(req);
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }

    @Override
    public void loadNewDetail(NewsDetailReq req) {
        cs.add(RetrofitHelper.getInstance()
                .getDefaultRxApi()
                .getNewsDetail(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<NewsDetailResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed. The view is not told, so it keeps whatever it
                        // showed before.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(NewsDetailResp newsDetailResp) {
                        mView.showNewDetail(newsDetailResp);
                    }
                })
        );
    }
}
