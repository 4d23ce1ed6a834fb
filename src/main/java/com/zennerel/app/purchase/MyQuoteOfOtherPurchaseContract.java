/*
 * Pairs a view with a presenter that loads the user's quote on a purchase from a MyQuoteReq and
 * hands the MyQuoteResp back to the view.
 */
package com.zennerel.app.purchase;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.purchase.bean.MyQuoteReq;
import com.zennerel.app.purchase.bean.MyQuoteResp;

public interface MyQuoteOfOtherPurchaseContract {

    // View   接口类 V
    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        //view 接口  V
        void showMyQuoteFromPurchase(MyQuoteResp myQuoteResp);
    }

    // Presenter  接口类  p
    interface Presenter extends BasePresenter {

        void loadMyQuoteFromPurchase(MyQuoteReq myQuoteReq);

    }
}
