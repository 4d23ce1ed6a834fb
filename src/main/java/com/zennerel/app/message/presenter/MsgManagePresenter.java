package com.zennerel.app.message.presenter;

import com.zennerel.app.message.MsgManageContract;

/**
 * The contract has no calls and no endpoint serves messages, so there is nothing to load.
 */
public class MsgManagePresenter implements MsgManageContract.Presenter {

    public MsgManagePresenter(MsgManageContract.View view) {
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }
}
