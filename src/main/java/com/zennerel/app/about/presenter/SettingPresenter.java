/*
 * Asks the server for the newest Android version each time checkNewVersion is called and hands the
 * raw JsonObject to the view on the main thread. A failed request only prints its stack trace, so
 * the view shows nothing for it. The subscription joins a CompositeSubscription, and detach
 * unsubscribes it, so a check still in flight is dropped.
 */
package com.zennerel.app.about.presenter;

import com.google.gson.JsonObject;
import com.zennerel.app.about.SettingContract;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SettingPresenter implements SettingContract.Presenter {
    private SettingContract.View mView;
    private final CompositeSubscription cs;

    public SettingPresenter(SettingContract.View view) {
        mView = view;
        // Registering with the view here fills SettingActivity's mPresenter as soon as this
        // constructor returns.
        mView.setPresenter(this);
        cs = new CompositeSubscription();
    }

    /**
     * The settings rows need nothing from the server until one is clicked.
     */
    @Override
    public void start() {
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }

    @Override
    public void checkNewVersion() {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .getAndroidNewVersion(Config.TOKEN)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(JsonObject resp) {
                        mView.showNewVersion(resp);
                    }
                }));
    }
}
