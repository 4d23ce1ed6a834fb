package com.zennerel.app.common;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

/**
 * Shows the view's loading dialog when the request starts and closes it when it ends or fails.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    private final BaseView.BaseViewWithDialog<?> mView;

    public BaseSubscriber(BaseView.BaseViewWithDialog<?> view) {
        mView = view;
    }

    @Override
    public void onStart() {
        mView.showDialog();
    }

    @Override
    public void onCompleted() {
        mView.closeDialog();
    }

    @Override
    public void onError(Throwable e) {
        mView.closeDialog();
        Logger.e(e, "net error: ");
    }
}
