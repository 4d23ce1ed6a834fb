package com.zennerel.app.purchase.presenter;

import com.zennerel.app.purchase.SubmitQuoteContract;

/**
 * Presenter of the 提交报价 screen. Its contract has no requests, so start and detach have nothing to
 * do.
 */
public class SubmitQuotePresenter implements SubmitQuoteContract.Presenter {

    public SubmitQuotePresenter(SubmitQuoteContract.View view) {
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
    }
}
