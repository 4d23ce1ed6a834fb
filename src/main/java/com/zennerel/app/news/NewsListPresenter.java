/*
 * Fetches pages of news for one variety and hands each response to the view. start builds the
 * first request from the current page, the page size and the token. loadNewsList remembers that
 * request, and loadMore reuses it with the page raised by one. All requests share one
 * CompositeSubscription, which detach cancels.
 */
package com.zennerel.app.news;

import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.news.bean.NewListReq;
import com.zennerel.app.news.bean.NewListResp;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NewsListPresenter implements NewsListContract.Presenter{
    private NewsListContract.View mView;
    /**
     * Starts at 0 unless setPage changes it, so the first start asks for page 0.
     */
    private int page ;
    /**
     * This is public and not final, so every presenter reads whatever value it holds when a
     * request is built.
     */
    public static int PAGE_SIZE = 20;
    private int varietyId;

    private final CompositeSubscription cs;
    private NewListReq curReq;

    public NewsListPresenter(NewsListContract.View view, int varietyId) {
        mView = view;
        mView.setPresenter(this);
        this.varietyId =  varietyId;
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        NewListReq req = new NewListReq();
        req.setPage(page);
        req.setPageSize(PAGE_SIZE);
        req.setToken(Config.TOKEN);
        req.setVarietyId(varietyId);
        loadNewsList(req);
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }

    @Override
    public void loadNewsList(NewListReq req) {
        // Kept so that loadMore can repeat the same filters. loadMore therefore needs an earlier
        // load, or it dereferences null.
        curReq = req;
        cs.add(RetrofitHelper.getInstance()
                .getDefaultRxApi()
                .getNewsList(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<NewListResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(NewListResp newListResp) {
                        mView.showNewsList(newListResp);
                    }
                })
        );
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void loadMore() {
        // The stored request object itself is changed, not copied. After start with page 0,
        // loadMore sends page 1 and the next call sends page 2, and curReq always holds the latest
        // page.
        NewListReq req = curReq;
        req.setPage(++page);
        loadNewsList(req);
    }
}
