/*
 * Pairs the finished-orders presenter, which loads the newest orders from a request and loads
 * further pages, with a view that displays an order response.
 */
package com.zennerel.app.shop;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.main.shopchannel.bean.OrdersReq;
import com.zennerel.app.main.shopchannel.bean.OrdersResp;

public interface FinishedOrdersContract {
    interface Presenter extends BasePresenter {
        /**
         * 加载最新的订单
         *
         */
        void loadNewOrder(OrdersReq req);

        /***加载更多*/
        void loadMore();
    }

    interface View extends BaseView<Presenter> {
        /**
         * 显示最新的订单
         *
         * @param resp
         */
        void showNewOrders(OrdersResp resp);
    }
}
