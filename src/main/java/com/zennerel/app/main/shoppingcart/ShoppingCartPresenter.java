/*
 * Runs the shopping cart's four server calls for a view and passes the results back to it. Each
 * call goes through the shared Rx API, is subscribed on the IO scheduler and observed on the
 * Android main thread. Its subscription is added to one CompositeSubscription, which detach
 * unsubscribes. start loads the whole cart for the logged-in user. A changed quantity always
 * triggers a fresh load, while removals and orders reload only when the response reports success.
 */
package com.zennerel.app.main.shoppingcart;

import com.zennerel.app.common.App;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.main.shoppingcart.bean.BatchRemoveGoodsReq;
import com.zennerel.app.main.shoppingcart.bean.BatchRemoveGoodsResp;
import com.zennerel.app.main.shoppingcart.bean.GenerateOrderReq;
import com.zennerel.app.main.shoppingcart.bean.GenerateOrderResp;
import com.zennerel.app.main.shoppingcart.bean.ModifyNumOfGoodsReq;
import com.zennerel.app.main.shoppingcart.bean.ModifyNumOfGoodsResp;
import com.zennerel.app.main.shoppingcart.bean.ShopCartListReq;
import com.zennerel.app.main.shoppingcart.bean.ShopCartListResp;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ShoppingCartPresenter implements ShoppingCartContract.Presenter {
    private ShoppingCartContract.View mView;
    /**
     * Gathers every request subscription so that detach can cancel all of them at once.
     */
    private final CompositeSubscription cs;

    /**
     * Registers itself with the view before any request can run, so callbacks always have a view
     * to reach.
     */
    public ShoppingCartPresenter(ShoppingCartContract.View view) {
        mView = view;
        mView.setPresenter(this);
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        // Without a logged-in user only a toast is shown, because the list request needs the
        // member id from getLoggedInUser.
        if (App.getInstance().getLoggedInUser() == null) {
            mView.toast("登陆之后享受更多功能");
        } else {
            loadShopCarList();
        }
    }

    @Override
    public void detach() {
        // Cancels every pending request, so no callback reaches the view after this.
        cs.unsubscribe();
    }

    /**
     * Needs a logged-in user, since the member id is read from it. Page 0 with Integer.MAX_VALUE
     * as page size asks for the whole cart in one response.
     */
    private void loadShopCarList() {
        ShopCartListReq req = new ShopCartListReq();
        req.setToken(Config.TOKEN);
        req.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
        req.setPage(0);
        req.setPageSize(Integer.MAX_VALUE);
        loadShopCartList(req);
    }

    @Override
    public void loadShopCartList(ShopCartListReq req) {
        // Network work runs on IO threads, while all four callbacks run on the main thread, where
        // the view can be touched.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getShopCartList(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShopCartListResp>() {
                    @Override
                    public void onCompleted() {
                        mView.closeDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onCompleted does not follow an error, so the dialog is closed here as
                        // well.
                        mView.closeDialog();
                        e.printStackTrace();
                        mView.toast("购物车加载失败，请稍后重试");
                    }

                    @Override
                    public void onNext(ShopCartListResp shopCartListResp) {
                        // The view gets the raw response, whatever its success state.
                        mView.showShopCartList(shopCartListResp);
                    }

                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }
                })
        );
    }

    @Override
    public void modifyNumOfGoods(ModifyNumOfGoodsReq req) {
        // No onStart here, so no dialog opens for a quantity change, though closeDialog still runs
        // at the end.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().modifyNumOfGoods(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ModifyNumOfGoodsResp>() {
                    @Override
                    public void onCompleted() {
                        mView.closeDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeDialog();
                        e.printStackTrace();
                        mView.toast("修改数量失败，请稍后重试");
                    }

                    @Override
                    public void onNext(ModifyNumOfGoodsResp modifyNumOfGoodsResp) {
                        mView.showModifyNumOfGoodsResult(modifyNumOfGoodsResp);
                        // Reloads after every response, success or not, so the list shows the
                        // server's count rather than the local edit.
                        loadShopCarList();
                    }
                })
        );
    }

    @Override
    public void batchRemoveGoods(BatchRemoveGoodsReq req) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().batchRemoveShopCartItem(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BatchRemoveGoodsResp>() {
                    @Override
                    public void onCompleted() {
                        mView.closeDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeDialog();
                        e.printStackTrace();
                        mView.toast("删除失败，请稍后重试");
                    }

                    @Override
                    public void onNext(BatchRemoveGoodsResp batchRemoveGoodsResp) {
                        mView.showBatchRemoveGoodsResult(batchRemoveGoodsResp);
                        // A failed removal is shown to the view but leaves the current list in
                        // place.
                        if (batchRemoveGoodsResp.isSuccess()) {
                            loadShopCarList();
                        }
                    }

                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }
                })
        );
    }

    @Override
    public void generateOrder(GenerateOrderReq req) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().generateOrder(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<GenerateOrderResp>() {
                    @Override
                    public void onCompleted() {
                        mView.closeDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other error handlers, the trace is printed before the dialog
                        // closes; the view sees the same order of calls.
                        e.printStackTrace();
                        mView.closeDialog();
                        mView.toast("订单提交失败，请稍后重试");
                    }

                    @Override
                    public void onNext(GenerateOrderResp generateOrderResp) {
                        mView.showGenerateOrder(generateOrderResp);
                        // The cart is reloaded only after a successful order.
                        if (generateOrderResp.isSuccess()) {
                            loadShopCarList();
                        }

                    }

                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }
                })
        );
    }
}
