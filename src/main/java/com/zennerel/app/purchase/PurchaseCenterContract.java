/*
 * Pairs the purchase-center list view with a presenter that loads purchases from a PurchaseListReq
 * and can load more; the view receives a PurchaseListResp in showPurchaseList.
 */
package com.zennerel.app.purchase;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.purchase.bean.PurchaseListReq;
import com.zennerel.app.purchase.bean.PurchaseListResp;

public interface PurchaseCenterContract {
    // View   接口类 V
    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        //view 接口  V

        void showPurchaseList(PurchaseListResp purchaseListResp);
    }

    // Presenter  接口类  p
    interface Presenter extends BasePresenter {
        void loadPurchaseList(PurchaseListReq purchaseListReq);

        void loadMore();
    }
}
