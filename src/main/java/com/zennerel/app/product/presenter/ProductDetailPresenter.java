/*
 * Backs a product detail screen. start loads the logged-in user's cart count and member info,
 * while the tree detail, add-to-cart and haoMiao requests run only when the view calls them. Each
 * request runs on the io scheduler, and its reply is forwarded on the main thread to a matching
 * show method without being checked. All subscriptions share one CompositeSubscription, which
 * detach cancels. Errors are printed or logged and never reported to the view.
 */
package com.zennerel.app.product.presenter;

import com.zennerel.app.common.App;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.entity.User;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.main.member.bean.MemberInfoReq;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.zennerel.app.main.shoppingcart.bean.NumOfGoodsReq;
import com.zennerel.app.main.shoppingcart.bean.NumOfGoodsResp;
import com.zennerel.app.order.bean.HaoMiaoReq;
import com.zennerel.app.order.bean.HaoMiaoResp;
import com.zennerel.app.product.ProductDetailContract;
import com.zennerel.app.product.adapter.AddShopCartReq;
import com.zennerel.app.product.adapter.AddShopCartResp;
import com.zennerel.app.product.bean.ProductDetailByIdReq;
import com.zennerel.app.product.bean.ProductDetailResp;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 树种商品详情
 */

public class ProductDetailPresenter implements ProductDetailContract.Presenter {
    private ProductDetailContract.View mView;
    private final CompositeSubscription cs;

    /**
     * setPresenter runs before cs is assigned, so the view must not start a load from inside
     * setPresenter.
     */
    public ProductDetailPresenter(ProductDetailContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        // Both loads need a logged-in user, so a guest gets neither the cart count nor member
        // info.
        getNumberOfBugGoods();
        User user = App.getInstance().getLoggedInUser();
        if (user != null) {
            getMemberInfo(user);
        }
    }

    @Override
    public void detach() {
        if (cs != null) {
            cs.unsubscribe();
        }
    }

    /**
     * Private wrapper that checks for a user, fills the request from the logged-in member id, and
     * delegates to the public getNumberOfBuyGoods. That public method does no user check of its
     * own.
     */
    private void getNumberOfBugGoods() {
        if (App.getInstance().getLoggedInUser() != null) {
            NumOfGoodsReq req = new NumOfGoodsReq();
            req.setToken(Config.TOKEN);
            req.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
            getNumberOfBuyGoods(req);
        }
    }

    @Override
    public void getMemberInfo(User user) {
        // Checks for null again so the view can also call this directly with any user. The request
        // carries that user's phone and member id.
        if (user != null) {
            MemberInfoReq req = new MemberInfoReq(Constants.TEST_TOKEN, user.getMemberPhone(), user.getMemberId());
            cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                    .getMemberInfo(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MemberInfoResp>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure is only logged, and showMemberInfo is not called.
                            Logger.e(e, "获取会员详细信息");
                        }

                        @Override
                        public void onNext(MemberInfoResp memberInfoResp) {
                            mView.showMemberInfo(memberInfoResp);
                        }
                    }));
        }
    }


    @Override
    public void getNumberOfBuyGoods(NumOfGoodsReq req) {
        // The request comes fully built from the caller. The reply is passed on even if it reports
        // a failure.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .getNumberOfGoods(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<NumOfGoodsResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(NumOfGoodsResp numOfGoodsResp) {
                        mView.showNumberOfBuyGoods(numOfGoodsResp);
                    }
                })
        );
    }


    @Override
    public void loadTreeDetailById(int id) {
        // Only the token and the seed id are set, and the id argument is sent as the seed id.
        // start never calls this, so the view must request the detail itself.
        ProductDetailByIdReq req = new ProductDetailByIdReq();
        req.setToken(Config.TOKEN);
        req.setSeedId(id);
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .getTreeDetailById(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ProductDetailResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ProductDetailResp productDetailResp) {
                        mView.showTreeDetail(productDetailResp);
                    }
                })
        );
    }

    @Override
    public void addShopCart(AddShopCartReq req) {
        // The caller builds the cart request. The result reaches the view whether or not the
        // server accepted it, so the view must read the reply to tell success from failure.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .addShopCart(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AddShopCartResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(AddShopCartResp addShopCartResp) {
                        mView.showAddShopCartResult(addShopCartResp);
                    }
                })
        );
    }

    @Override
    public void haoMiao(HaoMiaoReq req) {
        // Same pass-through pattern as addShopCart. The view receives the raw reply and nothing
        // else on error.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .haoMiao(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HaoMiaoResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(HaoMiaoResp resp) {
                        mView.showHaoMiaoResult(resp);
                    }
                })
        );

    }
}
