/*
 * Pairs an empty message-reply View and Presenter on BaseView and BasePresenter.
 */
package com.zennerel.app.message;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;

public interface MsgReplyContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
