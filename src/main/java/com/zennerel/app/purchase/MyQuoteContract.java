package com.zennerel.app.purchase;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;

/**
 * Deprecated contract with no members.
 */
@Deprecated
public interface MyQuoteContract {

    // View   接口类 V
    interface View extends BaseView<Presenter> {
        //view 接口  V
    }

    // Presenter  接口类  p
    interface Presenter extends BasePresenter {

    }
}
