/*
 * Pairs a view and a presenter for the user's order list and for confirming an order. The view
 * receives the order list and the confirmation result separately.
 */
package com.zennerel.app.order;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.order.bean.ConfirmOrderReq;
import com.zennerel.app.order.bean.ConfirmOrderResp;
import com.zennerel.app.order.bean.OrderListReq;
import com.zennerel.app.order.bean.OrderListResp;

public interface MyOrderContract {

    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        void showOrderList(OrderListResp orderListResp);
        void showConfirmOrderResult(ConfirmOrderResp confirmOrderResp);
    }

    interface Presenter extends BasePresenter {
        /**
         * Status codes for the orderStatus argument of loadOrderList(int). -1 stands apart from
         * the 0, 1 and 2 statuses and is named for all orders.
         */
        int ALL_ORDER = -1;
        int UNCONFIRMED = 0;
        int CONFIRMED = 1;
        int FINISHED = 2;

        void loadOrderList(OrderListReq orderListReq);
        /**
         * A second way to load the list, using a status code instead of a full OrderListReq.
         */
        void loadOrderList(int orderStatus);
        void confirmOrder(ConfirmOrderReq confirmOrderReq);
    }
}
