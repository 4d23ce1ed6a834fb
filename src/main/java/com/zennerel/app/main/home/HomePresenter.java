/*
 * Loads the home screen's data over Retrofit/RxJava and pushes results to a HomeContract.View.
 * start fires three independent requests: the head banner, the variety catalogue and the foot
 * banner. Each subscription goes into one CompositeSubscription, so detach cancels every pending
 * request at once. Responses are checked for success and non-null data before the view is called,
 * and failures are only logged.
 */
package com.zennerel.app.main.home;

import com.zennerel.app.common.Constants;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.main.home.bean.BannerReq;
import com.zennerel.app.main.home.bean.BannerResp;
import com.zennerel.app.main.home.bean.VarietyReq;
import com.zennerel.app.main.home.bean.VarietyResp;
import com.zennerel.app.utils.Preconditions;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;


public class HomePresenter implements HomeContract.Presenter {

    private HomeContract.View mHomeView;

    /**
     * In RxJava 1, once this is unsubscribed in detach, any later add is unsubscribed at once, so
     * this presenter cannot be restarted after detach.
     */
    private final CompositeSubscription cs;

    public HomePresenter(HomeContract.View homeView) {
        // setPresenter runs here before the null check and again after it, so the view receives
        // this presenter twice.
        homeView.setPresenter(this);
        mHomeView = Preconditions.checkNotNull(homeView);
        mHomeView.setPresenter(this);
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {

        // The three requests run concurrently, so their results may reach the view in any order,
        // not in call order.
        loadHeadBanner();
        loadVarieties();
        loadFootBanner();
    }

    @Override
    public void detach() {

        cs.unsubscribe();
    }

    @Override
    public void loadVarieties() {
        VarietyReq varietyReq = new VarietyReq();
        varietyReq.setToken(Constants.TEST_TOKEN);
        // Work runs on the IO scheduler and results come back on the Android main thread, so the
        // view is updated on the UI thread.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().
                getVarietyCatalogue(varietyReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VarietyResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e,"net error: ");
                    }

                    @Override
                    public void onNext(VarietyResp responseBody) {

                        // A failed response or one with null data is dropped without telling the
                        // view.
                        if(responseBody.getSuccess()&&responseBody.getData()!=null){

                            // Example: with 10 items, expendData gets 11 with the placeholder at
                            // index 7, and closeData is items 0–6 plus the placeholder.
                            if(responseBody.getData().size()>7){

                                List<VarietyResp.Data> expendData = new ArrayList<>(responseBody.getData());

                                // placeholder item at position 7 that toggles the expanded list
                                VarietyResp.Data d = new VarietyResp.Data();
                                d.setSeedId(-1);
                                d.setVarietyCode("expand");
                                d.setVarietyId(-2);

                                expendData.add(7,d);

                                // subList returns a view backed by expendData, so any later
                                // structural change to expendData invalidates closeData.
                                List<VarietyResp.Data> closeData = expendData.subList(0,8);

                                // The first argument is the server list without the placeholder.
                                mHomeView.showRecycleView(responseBody.getData(),expendData,closeData);
                            }else{
                                // With seven or fewer items, no placeholder is added and the same
                                // list reference is passed three times.
                                mHomeView.showRecycleView(responseBody.getData(),responseBody.getData(),responseBody.getData());
                            }

                        }
                    }
                })
        );
    }

    @Override
    public void loadHeadBanner() {

        // Banner type 4 and variety id 0 are sent together with the test token.
        BannerReq bannerReq = new BannerReq(Constants.TEST_TOKEN,4, 0);

        // Here observeOn comes before subscribeOn; the order does not matter, because the request
        // still runs on IO and results still arrive on the main thread.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getBanner(bannerReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BannerResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other callbacks, this one prints the stack trace instead of
                        // using Logger.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BannerResp bannerResp) {

                        if(bannerResp.isSuccess()&&bannerResp.getData()!=null){

                            mHomeView.showHeadBanner(bannerResp);
                        }
                    }
                }));
    }

    @Override
    public void loadFootBanner() {
        // This request is identical to the one in loadHeadBanner, so both banners get the same
        // data, and only the view method that receives it differs.
        BannerReq bannerReq = new BannerReq(Constants.TEST_TOKEN,4, 0);
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .getBanner(bannerReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BannerResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e,"加载Banner");
                    }

                    @Override
                    public void onNext(BannerResp bannerResp) {

                        if(bannerResp.isSuccess()&&bannerResp.getData()!=null){

                            mHomeView.showFootBanner(bannerResp);
                        }
                    }
                }));
    }
}
