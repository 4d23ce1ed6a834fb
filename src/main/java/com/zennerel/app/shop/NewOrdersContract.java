/*
 * Pairs the new-orders list view with its presenter. The presenter loads a first page, further
 * pages on demand and grab requests, and the view receives each page and each grab outcome.
 * loadMore takes no arguments because the presenter tracks paging itself.
 */
package com.zennerel.app.shop;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.main.shopchannel.bean.GrabOrderReq;
import com.zennerel.app.main.shopchannel.bean.GrabOrderResp;
import com.zennerel.app.main.shopchannel.bean.OrdersReq;
import com.zennerel.app.main.shopchannel.bean.OrdersResp;

public interface NewOrdersContract  {
    interface Presenter extends BasePresenter{
        /**
         * 加载新订单
         * @param ordersReq
         */
        void loadNewOrder(OrdersReq ordersReq);
        //加载更多数据
        void  loadMore();
        /**
         *抢单
         * @param grabOrderReq
         */
        void grabOrder(GrabOrderReq grabOrderReq );


    }

    interface View extends BaseView<Presenter>{
        /**
         * 显示新订单
         * @param ordersResp
         */
        void showNewOrders(OrdersResp ordersResp );

        /**
         *抢单的结果
         * @param grabOrderResp
         */
        void grabOrderResult(GrabOrderResp grabOrderResp );

    }
}
