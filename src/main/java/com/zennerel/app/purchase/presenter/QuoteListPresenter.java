/*
 * Loads a purchase's quotes page by page and turns a quote into an order, both through the default
 * Rx API, and passes each response to the view. start() fetches the first page so the view
 * replaces its rows, while loadMore() fetches the following page so the view appends it. Both read
 * the shared page counter and then increment it, and setPage can move that counter. Each request's
 * subscription joins one CompositeSubscription, which detach() unsubscribes.
 */
package com.zennerel.app.purchase.presenter;

import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.purchase.QuoteListContract;
import com.zennerel.app.purchase.bean.GenOrderFormQuoteReqCompat;
import com.zennerel.app.purchase.bean.GenerateOrderFromQuoteReq;
import com.zennerel.app.purchase.bean.GenerateOrderFromQuoteResp;
import com.zennerel.app.purchase.bean.QuoteListReq;
import com.zennerel.app.purchase.bean.QuoteListResp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class QuoteListPresenter implements QuoteListContract.Presenter {

    private QuoteListContract.View mView;
    private final CompositeSubscription cs;
    /**
     * Next page to request, starting at 0: start() sends page 0 and leaves 1, then loadMore()
     * sends page 1 and leaves 2.
     */
    private int page;

    private static final int PAGE_SIZE = 10;
    private int purchaseId;

    public QuoteListPresenter(QuoteListContract.View view, int purchaseId) {
        mView = view;
        mView.setPresenter(this);
        this.purchaseId = purchaseId;
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        loaQuoteList();
    }

    @Override
    public void detach() {
        // Once unsubscribed, the composite unsubscribes anything added later at once, so loads
        // started after detach() never reach the view.
        cs.unsubscribe();
    }

    private void loaQuoteList() {
        QuoteListReq req = new QuoteListReq();
        req.setToken(Config.TOKEN);
        req.setPage(page++);
        req.setPageSize(PAGE_SIZE);
        req.setPurchaseId(purchaseId);
        loadQuoteList(req, true);
    }

    @Override
    public void loadQuoteList(QuoteListReq req, final boolean clearData) {
        // The network work runs on the io scheduler and onNext runs on the Android main thread, so
        // the view is updated on the UI thread.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .getQuoteList(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<QuoteListResp>(mView) {
                    @Override
                    public void onNext(QuoteListResp quoteListResp) {
                        mView.showQuoteList(quoteListResp, clearData);
                    }
                })
        );
    }

    @Override
    public void loadMore() {
        QuoteListReq req = new QuoteListReq();
        req.setToken(Config.TOKEN);
        req.setPage(page++);
        req.setPageSize(PAGE_SIZE);
        req.setPurchaseId(purchaseId);
        loadQuoteList(req, false);
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void generateOrderFromQuote(GenerateOrderFromQuoteReq req) {
        // The request is passed through GenOrderFormQuoteReqCompat.build before it is sent, and
        // the response goes to the view unchanged.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .generateOrderFromQuote(GenOrderFormQuoteReqCompat.build(req))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<GenerateOrderFromQuoteResp>(mView) {
                    @Override
                    public void onNext(GenerateOrderFromQuoteResp generateOrderResp) {
                        mView.showGenerateOrderResult(generateOrderResp);
                    }
                })
        );

    }
}
