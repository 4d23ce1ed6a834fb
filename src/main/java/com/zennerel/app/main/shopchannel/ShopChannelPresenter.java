/*
 * Loads the four sections of the shop channel screen through RetrofitHelper's default Rx API and
 * pushes each result to the view. Every request runs on the io scheduler, delivers on the Android
 * main thread, and joins one CompositeSubscription, so detach cancels everything still pending at
 * once. start fires the banner, credit, new order and finished order requests together, and their
 * replies may arrive in any order. grabOrder also refreshes the new order list after a reply.
 */
package com.zennerel.app.main.shopchannel;

import com.zennerel.app.common.Constants;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.main.home.bean.BannerReq;
import com.zennerel.app.main.home.bean.BannerResp;
import com.zennerel.app.main.shopchannel.bean.GetCreditReq;
import com.zennerel.app.main.shopchannel.bean.GetCreditResp;
import com.zennerel.app.main.shopchannel.bean.GrabOrderReq;
import com.zennerel.app.main.shopchannel.bean.GrabOrderResp;
import com.zennerel.app.main.shopchannel.bean.OrdersReq;
import com.zennerel.app.main.shopchannel.bean.OrdersResp;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ShopChannelPresenter implements ShopChannelContract.Presenter {

    /**
     * All callbacks to the view arrive on the main thread because each chain calls observeOn with
     * the Android main thread scheduler.
     */
    private ShopChannelContract.View mView;

    /**
     * clear, not unsubscribe, is used on it, so it stays usable and requests added by a later
     * start still run.
     */
    private final CompositeSubscription cs;

    public ShopChannelPresenter(ShopChannelContract.View view) {
        this.mView = view;
        // The fragment's setPresenter only stores the reference, so no request is added before the
        // CompositeSubscription is assigned on the next line.
        mView.setPresenter(this);
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        loadHeadBanner();

        // The request arguments go to getCredit as written; the reply is turned into display
        // strings there.
        getCredit(new GetCreditReq(Constants.TEST_TOKEN, 0, Integer.MAX_VALUE));

        // The same request is sent again after each grab reply, so both paths show the same page
        // of new orders.
        loadNewOrder(new OrdersReq(Constants.TEST_TOKEN, 0, 3, 0));

        loadFinished(new OrdersReq(Constants.TEST_TOKEN,0,2,2));
    }

    @Override
    public void detach() {
        cs.clear();
    }

    @Override
    public void loadNewOrder(OrdersReq req) {
        // Errors are only logged, so a failed load leaves the list on screen as it was.
        this.cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getNewOrders(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrdersResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e, "最新订单");
                    }

                    @Override
                    public void onNext(OrdersResp ordersResp) {
                        // The whole response is passed on; the view itself checks isSuccess and
                        // null data.
                        mView.showNewOrders(ordersResp);
                    }
                }));
    }

    @Override
    public void loadFinished(OrdersReq req) {
        this.cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getNewOrders(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrdersResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e, "最新订单");
                    }

                    @Override
                    public void onNext(OrdersResp ordersResp) {
                        // Same chain as loadNewOrder, but the reply goes to showFinishedOrder for
                        // the second list.
                        mView.showFinishedOrder(ordersResp);
                    }
                }));
    }

    /**
     * 抢单，成功返回后重新加载最新订单
     * @param req
     */
    @Override
    public void grabOrder(GrabOrderReq req) {
        this.cs.add(RetrofitHelper.getInstance().getDefaultRxApi().grabOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GrabOrderResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e, "抢单");
                        // The view still gets a result on failure, so the result screen opens
                        // either way; its success flag is whatever a fresh GrabOrderResp reports.
                        mView.grabOrderResult(new GrabOrderResp());
                    }

                    @Override
                    public void onNext(GrabOrderResp grabOrderResp) {
                        mView.grabOrderResult(grabOrderResp);
                        // The reload runs after any reply, successful or not, because onNext does
                        // not check isSuccess.
                        loadNewOrder(new OrdersReq(Constants.TEST_TOKEN, 0, 3, 0));
                    }
                }));
    }

    @Override
    public void getCredit(GetCreditReq req) {
        this.cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getCredit(req)
                .subscribeOn(Schedulers.io())
                .map(new Func1<GetCreditResp, List<String>>() {

                    /**
                     *  传入第一个类型的参数，返回一个第二个类型的参数
                     * @param getCreditResp
                     * @return
                     */
                    @Override
                    public List<String> call(GetCreditResp getCreditResp) {
                        List<String> strs = new ArrayList<String>();
                        // The null check is part of the loop condition, so null data gives an
                        // empty list. Two entries give two strings, each made of the member name,
                        // fixed text, the score and closing text.
                        for (int i=0;getCreditResp.getData() != null && i < getCreditResp.getData().size(); i++){
                            strs.add(getCreditResp.getData().get(i).getMemberName() +"扣"+ getCreditResp.getData().get(i).getScore()+"分");
                        }
                        Logger.i(strs.toString());
                        return strs;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e, "获得诚信列表");
                    }

                    @Override
                    public void onNext(List<String> getCreditResp) {
                        mView.showCredit(getCreditResp);
                    }
                }));
    }

    @Override
    public void loadHeadBanner() {
        // observeOn is written before subscribeOn, but the result is the same: the request runs on
        // io and delivery happens on the main thread.
        this.cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getBanner(new BannerReq(Constants.TEST_TOKEN, 4, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BannerResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BannerResp bannerResp) {
                        // The banner reply is filtered here, unlike the order lists, whose checks
                        // are done in the fragment.
                        if (bannerResp.isSuccess() && bannerResp.getData() != null) {
                            mView.showBannerView(bannerResp);
                        }
                    }
                }));
    }

}
