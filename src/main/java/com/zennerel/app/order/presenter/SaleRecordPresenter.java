/*
 * Drives the logged-in member's sales-record list: paged loading, order price changes and order
 * confirmation, each reported to the view. start reloads from the first page, and loadMore
 * continues from a shared page counter. After a price change or confirmation succeeds, the
 * presenter refetches every row the view currently shows in one request. All calls run on an IO
 * thread, deliver on the main thread, and are cancelled together by detach.
 */
package com.zennerel.app.order.presenter;

import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.order.SaleRecordContract;
import com.zennerel.app.order.bean.ConfirmOrderReq;
import com.zennerel.app.order.bean.ConfirmOrderResp;
import com.zennerel.app.order.bean.ModifyOrderPriceReq;
import com.zennerel.app.order.bean.ModifyOrderPriceResp;
import com.zennerel.app.order.bean.SalesRecordReq;
import com.zennerel.app.order.bean.SalesRecordResp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SaleRecordPresenter implements SaleRecordContract.Presenter {

    private static final int PAGE_SIZE = 10;
    private SaleRecordContract.View mView;
    private final CompositeSubscription cs;
    private int memberId;

    /**
     * Next page for loadMore to request. start sets it to 1 after sending page 0, and the
     * refreshes after a price change or confirmation leave it untouched.
     */
    private int page;

    public SaleRecordPresenter(SaleRecordContract.View view) {
        memberId = App.getInstance().getLoggedInUser().getMemberId();
        mView = view;
        mView.setPresenter(this);
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        SalesRecordReq req = new SalesRecordReq();
        req.setToken(Config.TOKEN);
        req.setMemberId(memberId);
        // Reloads from page 0, replacing the list; the page counter is shared with loadMore.
        page = 0;
        req.setPage(page++);
        req.setPageSize(PAGE_SIZE);
        loadSalesRecord(req, true, false, 0);
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }


    @Override
    public void loadSalesRecord(SalesRecordReq req) {
        // Plain load with no clearing, no single-row refresh and position 0.
        loadSalesRecord(req, false, false, 0);
    }

    @Override
    public void loadSalesRecord(SalesRecordReq req, final boolean clearData, final boolean singleRefresh, final int pos) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .getSalesRecord(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<SalesRecordResp>(mView) {

                    @Override
                    public void onNext(SalesRecordResp salesRecordResp) {
                        // The three flags pass through unchanged from whichever caller built the
                        // request.
                        mView.showSalesRecord(salesRecordResp, clearData, singleRefresh, pos);
                    }
                }));
    }

    @Override
    public void modifyOrderPrice(ModifyOrderPriceReq req, final int pos) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .modifyOrderPrice(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ModifyOrderPriceResp>(mView) {

                    @Override
                    public void onNext(ModifyOrderPriceResp modifyOrderPriceResp) {
                        mView.showModifyOrderPriceResult(modifyOrderPriceResp);

                        //重新加载一遍
                        SalesRecordReq req = new SalesRecordReq();
                        req.setToken(Config.TOKEN);
                        req.setMemberId(memberId);
                        req.setPage(0);
                        // Page 0 with a page size equal to the number of rows shown refetches the
                        // whole visible range at once. For example, with 25 rows shown the request
                        // is page 0 of size 25, and the result goes to the view with clearData and
                        // singleRefresh set and the given pos.
                        req.setPageSize(mView.getShowedDataSize());
                        loadSalesRecord(req, true, true, pos);
                    }
                }));
    }

    @Override
    public void loadMore() {
        SalesRecordReq req = new SalesRecordReq();
        req.setToken(Config.TOKEN);
        req.setMemberId(memberId);
        // Post-increment sends the current page and then advances the counter, so after start the
        // first loadMore asks for page 1.
        req.setPage(page++);
        req.setPageSize(PAGE_SIZE);
        loadSalesRecord(req, false, false, 0);
    }

    @Override
    public void confirmOrder(ConfirmOrderReq req) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .confirmOrder(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ConfirmOrderResp>(mView) {

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first; then the view gets a locally built
                        // response carrying only a failure message, through the same method used
                        // for success.
                        super.onError(e);
                        ConfirmOrderResp failed = new ConfirmOrderResp();
                        failed.setMsg("确认订单失败");
                        mView.showConfirmOrderResult(failed);
                    }

                    @Override
                    public void onNext(ConfirmOrderResp confirmOrderResp) {
                        mView.showConfirmOrderResult(confirmOrderResp);
                        //重新加载一遍
                        SalesRecordReq req = new SalesRecordReq();
                        req.setToken(Config.TOKEN);
                        req.setMemberId(memberId);
                        req.setPage(0);
                        req.setPageSize(mView.getShowedDataSize());
                        // Unlike the price-change refresh, this reload passes singleRefresh as
                        // false with position 0, so it clears data without flagging a single row.
                        loadSalesRecord(req, true, false, 0);
                    }
                }));
    }
}
