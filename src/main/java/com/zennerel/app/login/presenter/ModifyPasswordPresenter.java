/*
 * Sends a password change through Retrofit on an IO thread and hands the response to the view on
 * the main thread. Errors get BaseSubscriber's handling alone, since only onNext is overridden.
 * The subscription lives in cs, so detach cancels a pending change, and any call made after detach
 * is cancelled as soon as it is added.
 */
package com.zennerel.app.login.presenter;

import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.login.ModifyPasswordContract;
import com.zennerel.app.login.bean.ModifyPasswordReq;
import com.zennerel.app.login.bean.ModifyPasswordResp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ModifyPasswordPresenter implements ModifyPasswordContract.Presenter {
    private ModifyPasswordContract.View mView;
    private final CompositeSubscription cs;

    public ModifyPasswordPresenter(ModifyPasswordContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }

    @Override
    public void modifyPassword(ModifyPasswordReq modifyPasswordReq) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().modifyPassword(modifyPasswordReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ModifyPasswordResp>(mView) {
                    @Override
                    public void onNext(ModifyPasswordResp modifyPasswordResp) {
                        // Every response reaches the view, successful or not; the view reads the
                        // outcome.
                        mView.showModifyResult(modifyPasswordResp);
                    }
                }));
    }
}
