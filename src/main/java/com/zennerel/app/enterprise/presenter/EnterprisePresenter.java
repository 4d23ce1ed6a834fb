/*
 * Fetches garden details and member info through the Rx network API and forwards each response to
 * the enterprise view. The constructor registers itself with the view, and start() loads the
 * garden only when a nonzero id was given. Every request goes into one CompositeSubscription,
 * which detach() unsubscribes. Calls are subscribed on the io scheduler and results are observed
 * on the Android main thread, which is where the view methods run.
 */
package com.zennerel.app.enterprise.presenter;

import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.enterprise.EnterpriseContract;
import com.zennerel.app.garden.bean.GardenDetailReq;
import com.zennerel.app.garden.bean.GardenDetailResp;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.main.member.bean.MemberInfoReq;
import com.zennerel.app.main.member.bean.MemberInfoResp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 企业信息
 */

public class EnterprisePresenter implements EnterpriseContract.Presenter {

    private EnterpriseContract.View mView;
    /**
     * Holds every in-flight request. After detach() unsubscribes it, RxJava unsubscribes anything
     * added later at once.
     */
    private final CompositeSubscription cs;

    private int gardenId;

    public EnterprisePresenter(EnterpriseContract.View view, int gardenId) {
        mView = view;
        // The view receives its presenter reference here, so a caller does not need to keep the
        // constructed object.
        mView.setPresenter(this);
        this.gardenId = gardenId;
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        // Zero means there is no garden to fetch, so start() requests nothing.
        if (gardenId != 0)
            loadGardenDetailInfo();//获取企业详情
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }

    /**
     * 获取企业详情
     */
    private void loadGardenDetailInfo() {
        // Builds the request from the shared Config token and the id given to the constructor.
        GardenDetailReq req = new GardenDetailReq();
        req.setToken(Config.TOKEN);
        req.setGardenId(gardenId);
        loadGardDetailInfo(req);
    }

    @Override
    public void loadGardDetailInfo(GardenDetailReq req) {
        // Adding the subscription to cs lets detach() cancel it. onNext passes the response
        // through unchanged, and the view decides whether it succeeded.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .getGardenDetailInfo(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<GardenDetailResp>(mView) {
                    @Override
                    public void onNext(GardenDetailResp gardenDetailResp) {
                        mView.showGardenDetailInfo(gardenDetailResp);
                    }
                }));
    }

    /**
     * 获取企业信息
     */
    @Override
    public void loadMemberInfo(MemberInfoReq req) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .getMemberInfo(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<MemberInfoResp>(mView) {
                    @Override
                    public void onNext(MemberInfoResp memberInfoResp) {
                        mView.showEnterpriseInfo(memberInfoResp);
                    }
                }));
    }
}
