/*
 * Pairs a purchase form view with a presenter that loads one purchase's detail from a
 * PurchaseDetailReq; the view shows the resulting PurchaseDetailResp.
 */
package com.zennerel.app.purchase;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.purchase.bean.PurchaseDetailReq;
import com.zennerel.app.purchase.bean.PurchaseDetailResp;

public interface PurchaseFormContract {
    // View   接口类 V
    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        //view 接口  V

        void showPurchaseDetail(PurchaseDetailResp purchaseDetailResp);
    }

    // Presenter  接口类  p
    interface Presenter extends BasePresenter {
        void loadPurchaseDetail(PurchaseDetailReq req);
    }
}
