/*
 * Loads tree locations for one variety and shows them on the view, wrapping each request in a
 * progress dialog. start sends a request with only the token and variety set. findTreeLocation is
 * public, so the view can repeat the search with its own request, and detach cancels any pending
 * one.
 */
package com.zennerel.app.product.presenter;

import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.product.FindTreeContract;
import com.zennerel.app.product.bean.FindTreeLocationReq;
import com.zennerel.app.product.bean.FindTreeLocationResp;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FindTreePresenter implements FindTreeContract.Presenter {

    private FindTreeContract.View mView;
    private final CompositeSubscription cs;
    private int varietyId;

    public FindTreePresenter(FindTreeContract.View view, int varietyId) {
        this.mView = view;
        // setPresenter runs before varietyId and cs are assigned, so the view must not call start
        // from inside setPresenter.
        mView.setPresenter(this);
        this.varietyId = varietyId;
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        FindTreeLocationReq findTreeLocationReq = new FindTreeLocationReq();
        findTreeLocationReq.setToken(Config.TOKEN);
        findTreeLocationReq.setKeyword(null);
        findTreeLocationReq.setVarietyId(varietyId);
        findTreeLocation(findTreeLocationReq);
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }

    @Override
    public void findTreeLocation(FindTreeLocationReq req) {
        // The dialog opens before subscribing and is closed in both onError and onNext. A request
        // cancelled by detach reaches neither callback, so the dialog stays open.
        mView.showDialog();
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .findTree(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<FindTreeLocationResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(FindTreeLocationResp findTreeLocationResp) {
                        mView.closeDialog();
                        mView.showTreeLocation(findTreeLocationResp);
                    }
                }));

    }
}
