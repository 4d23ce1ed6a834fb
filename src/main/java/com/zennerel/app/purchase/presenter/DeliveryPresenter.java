/*
 * Runs the delivery screen: start loads the delivery types, delivery submits a filled-in commit
 * request, and getTreeById fetches one tree's detail. Each call hands its reply to the matching
 * view method on the Android main thread. All three go through the default Rx API, and their
 * subscriptions share one CompositeSubscription that detach cancels, so replies that arrive after
 * detach are dropped.
 */
package com.zennerel.app.purchase.presenter;

import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.product.bean.ProductDetailByIdReq;
import com.zennerel.app.product.bean.ProductDetailResp;
import com.zennerel.app.purchase.DeliveryContract;
import com.zennerel.app.purchase.bean.DeliveryCommitReq;
import com.zennerel.app.purchase.bean.DeliveryCommitResp;
import com.zennerel.app.purchase.bean.DeliveryTypeResp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DeliveryPresenter implements DeliveryContract.Presenter {

    private DeliveryContract.View mView;
    private final CompositeSubscription cs;
    private String treeId;

    public DeliveryPresenter(DeliveryContract.View view, String treeId) {
        this.mView = view;
        mView.setPresenter(this);
        this.treeId = treeId;
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        // Only the type list loads on start; tree detail and commit wait for the view to call
        // them.
        getDeliveryType();
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }

    @Override
    public void getDeliveryType() {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getDeliveryType(Config.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<DeliveryTypeResp>(mView) {
                    @Override
                    public void onNext(DeliveryTypeResp resp) {
                        mView.showDeliveryType(resp);
                    }
                }));
    }

    @Override
    public void delivery(DeliveryCommitReq req) {
        // The request is sent as given, and the presenter adds no token or checks, so the caller
        // must fill it.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().delivery(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<DeliveryCommitResp>(mView) {
                    @Override
                    public void onNext(DeliveryCommitResp deliveryCommitResp) {
                        mView.deliveryResult(deliveryCommitResp);
                    }
                }));
    }

    @Override
    public void getTreeById(int id) {
        ProductDetailByIdReq req = new ProductDetailByIdReq();
        req.setToken(Config.TOKEN);
        // The id parameter becomes the request's seed id, alongside the global token.
        req.setSeedId(id);

        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getTreeDetailById(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ProductDetailResp>(mView) {

                    @Override
                    public void onError(Throwable e) {
                        // Prints the stack trace, then lets BaseSubscriber handle the error;
                        // nothing is passed to showTreeDetail on failure.
                        e.printStackTrace();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ProductDetailResp productDetailResp) {
                        mView.showTreeDetail(productDetailResp);
                    }
                }));
    }

}
