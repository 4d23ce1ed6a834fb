/*
 * Pairs a view and a presenter for sales records and two actions on them: confirming an order and
 * changing an order's price. Records can be loaded with a bare request, with display flags and a
 * position, or as a further page through loadMore. Each action has its own result method on the
 * view.
 */
package com.zennerel.app.order;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.order.bean.ConfirmOrderReq;
import com.zennerel.app.order.bean.ConfirmOrderResp;
import com.zennerel.app.order.bean.ModifyOrderPriceReq;
import com.zennerel.app.order.bean.ModifyOrderPriceResp;
import com.zennerel.app.order.bean.SalesRecordReq;
import com.zennerel.app.order.bean.SalesRecordResp;

public interface SaleRecordContract {

    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        /**
         * The clearData, singleRefresh and pos values arrive here as they were given to the
         * four-argument loadSalesRecord, so the view decides how to apply the reply from those.
         */
        void showSalesRecord(SalesRecordResp salesRecordResp, boolean clearData,
                boolean singleRefresh, int pos);
        /**
         * Lets the presenter ask how many records are already shown.
         */
        int getShowedDataSize();
        void showConfirmOrderResult(ConfirmOrderResp confirmOrderResp);
        void showModifyOrderPriceResult(ModifyOrderPriceResp modifyOrderPriceResp);
    }

    interface Presenter extends BasePresenter {
        /**
         * This overload takes no display flags, so how its result is shown is up to the presenter.
         */
        void loadSalesRecord(SalesRecordReq salesRecordReq);
        /**
         * Takes the same clearData and singleRefresh flags that showSalesRecord receives.
         */
        void loadSalesRecord(SalesRecordReq salesRecordReq, boolean clearData,
                boolean singleRefresh, int pos);
        /**
         * Takes no arguments. Whatever the next page depends on has to come from the presenter's
         * own state or from getShowedDataSize.
         */
        void loadMore();
        void confirmOrder(ConfirmOrderReq confirmOrderReq);
        /**
         * goodsIndex goes in with the request but is not passed to showModifyOrderPriceResult.
         */
        void modifyOrderPrice(ModifyOrderPriceReq modifyOrderPriceReq, int goodsIndex);
    }
}
