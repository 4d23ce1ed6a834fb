package com.zennerel.app.purchase;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.purchase.bean.PurchaseListReq;
import com.zennerel.app.purchase.bean.PurchaseListResp;

/**
 * Contract for the paged list of the user's own purchase requests.
 */
public interface MyPurchaseContract {
    // View   接口类 V
    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        //view 接口  V

        void showPurchaseList(PurchaseListResp purchaseListResp, boolean clearOldData);
    }

    // Presenter  接口类  p
    interface Presenter extends BasePresenter {
        /**
         * The clearOldData flag is handed back in showPurchaseList so the view knows which kind of
         * request the result answers.
         */
        void loadPurchaseList(PurchaseListReq purchaseListReq, boolean clearOldData);

        /**
         * Builds the request from a page number and auth status.
         */
        void loadPurchaseList(int page, int authStatus, boolean clearOldData);

        /**
         * Lets the view set or read the page the presenter will load next.
         */
        void setPage(int page);

        int getPage();

        /**
         * Requests the page after the current one.
         */
        void loadMore();
    }
}
