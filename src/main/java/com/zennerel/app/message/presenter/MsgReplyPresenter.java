package com.zennerel.app.message.presenter;

import com.zennerel.app.message.MsgReplyContract;

/**
 * The contract has no calls and no endpoint takes replies, so there is nothing to send.
 */
public class MsgReplyPresenter implements MsgReplyContract.Presenter {

    public MsgReplyPresenter(MsgReplyContract.View view) {
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }
}
