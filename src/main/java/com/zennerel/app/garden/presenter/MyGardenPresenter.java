/*
 * Loads the logged-in member's garden list from the REST API when started and hands it to the
 * view. The request runs on the io scheduler and the result arrives on the main thread. detach
 * cancels a pending request through the CompositeSubscription.
 */
package com.zennerel.app.garden.presenter;

import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.garden.MyGardenContract;
import com.zennerel.app.garden.bean.GardenListReq;
import com.zennerel.app.garden.bean.GardenListResp;
import com.zennerel.app.http.RetrofitHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyGardenPresenter implements MyGardenContract.Presenter {

    private MyGardenContract.View mView;

    private final CompositeSubscription cs;


    public MyGardenPresenter( MyGardenContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        cs= new CompositeSubscription();

    }

    @Override
    public void start() {
        // The member id comes from the logged-in user held by App, so start expects a user to be
        // logged in.
        loadGardenList(App.getInstance().getLoggedInUser().getMemberId());
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }

    @Override
    public void loadGardenList(int memberId){
        GardenListReq req=new GardenListReq();
        req.setMemberId(memberId);
        req.setToken(Config.TOKEN);
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getGardenList(req)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new BaseSubscriber<GardenListResp>(mView){
                            @Override
                            public void onNext(GardenListResp gardenListResp) {
                                mView.showGardenList(gardenListResp);
                                // The dialog is closed only after a response reaches onNext, right
                                // after the list is shown.
                                mView.closeDialog();
                            }
                        })
        );


    }



}
