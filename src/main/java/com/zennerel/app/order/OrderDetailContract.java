/*
 * Pairs a view and a presenter for one order's detail. The load takes only the order id, and the
 * view receives an OrderDetailResp.
 */
package com.zennerel.app.order;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.order.bean.OrderDetailResp;

public interface OrderDetailContract {

    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        void showOrderDetail(OrderDetailResp resp);
    }

    interface Presenter extends BasePresenter {
        void loadOrderDetail(int orderId);

    }
}
