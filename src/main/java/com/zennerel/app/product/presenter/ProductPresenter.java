/*
 * Presenter for a product (variety) page: start() loads the header banner and a member list for
 * the given varietyId, and a separate call fetches how many goods are in the shopping cart. Each
 * request runs on the IO scheduler, delivers to the view on the main thread, and is held in one
 * CompositeSubscription that detach() cancels. Banner and member results reach the view only when
 * the response reports success and carries data.
 */
package com.zennerel.app.product.presenter;

import com.zennerel.app.common.App;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.main.home.bean.BannerReq;
import com.zennerel.app.main.home.bean.BannerResp;
import com.zennerel.app.main.shoppingcart.bean.NumOfGoodsReq;
import com.zennerel.app.main.shoppingcart.bean.NumOfGoodsResp;
import com.zennerel.app.product.ProductContract;
import com.zennerel.app.product.bean.MemberReq;
import com.zennerel.app.product.bean.MemberResp;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ProductPresenter implements ProductContract.Presenter {

    private int varietyId; // 品种 ID
    private final ProductContract.View mView;
    /**
     * Gathers every request subscription so that detach() can cancel them together.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Calls setPresenter before mView and the subscription holder are assigned, so the view must
     * not call back into this presenter from inside setPresenter.
     */
    public ProductPresenter(ProductContract.View v, int varietyId) {
        v.setPresenter(this);
        mView = v;
        this.varietyId = varietyId;
        mCompositeSubscription = new CompositeSubscription();

    }


    @Override
    public void start() {
        // Both requests use Constants.TEST_TOKEN and fixed arguments, not Config.TOKEN as the cart
        // request does, and they run in parallel.
        loadHeadBanner(new BannerReq(Constants.TEST_TOKEN, 5, varietyId));
        loadMembers(new MemberReq(Constants.TEST_TOKEN, varietyId, 0, 10));
    }

    /** 获取购物车商品商品数量 */
    private void getNumberOfBugGoods(){
        // Only sends the cart request when a user is logged in, because the member id comes from
        // that user; with no user, nothing is requested and the view is not called.
        if(App.getInstance().getLoggedInUser() != null){
            NumOfGoodsReq req = new NumOfGoodsReq();
            req.setToken(Config.TOKEN);
            req.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
            getNumberOfBuyGoods(req);
        }
    }

    @Override
    public void getNumberOfBuyGoods(NumOfGoodsReq req) {
        // Public entry that takes a ready-made request; errors are only printed, so the cart count
        // on the view keeps its previous value.
        mCompositeSubscription.add(RetrofitHelper.getInstance().getDefaultRxApi().getNumberOfGoods(req)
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
                }));
    }

    /** 加载轮播图 */
    private void loadHeadBanner(BannerReq req){
        mCompositeSubscription.add(RetrofitHelper.getInstance().getDefaultRxApi().getBanner(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BannerResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e, "加载Banner");
                    }

                    @Override
                    public void onNext(BannerResp bannerResp) {
                        // A response that is unsuccessful or has null data is silently ignored,
                        // leaving the banner as it was.
                        if(bannerResp.isSuccess() && bannerResp.getData() != null)
                            mView.showHeadBanner(bannerResp);
                    }
                }));
    }

    /** 加载团队数据 */
    @Override
    public void loadMembers(MemberReq req) {
        mCompositeSubscription.add(RetrofitHelper.getInstance().getDefaultRxApi().getMembers(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MemberResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MemberResp resp) {
                        // Same filter as the banner: a member list reaches the view only when the
                        // response is successful and has non-null data.
                        if(resp.isSuccess() && resp.getData() != null)
                            mView.showMembers(resp);

                    }
                }));
    }


    @Override
    public void detach() {
        // Cancels all pending requests; the presenter is not meant to start new ones afterwards,
        // since the unsubscribed holder is kept.
        mCompositeSubscription.unsubscribe();
    }
}
