/*
 * Pairs a shop channel View and Presenter for an MVP screen: the Presenter declares five requests,
 * most taking a request bean, and the View declares five display callbacks taking the matching
 * response data. Nothing here links a request to its callback; that wiring is left to the
 * implementing classes. The View's base interface is typed with this Presenter.
 */
package com.zennerel.app.main.shopchannel;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.main.home.bean.BannerResp;
import com.zennerel.app.main.shopchannel.bean.GetCreditReq;
import com.zennerel.app.main.shopchannel.bean.GrabOrderReq;
import com.zennerel.app.main.shopchannel.bean.GrabOrderResp;
import com.zennerel.app.main.shopchannel.bean.OrdersReq;
import com.zennerel.app.main.shopchannel.bean.OrdersResp;

import java.util.List;

public interface ShopChannelContract {
    /**
     * Display side: showNewOrders and showFinishedOrder both take OrdersResp, so which method is
     * called, not the type, tells which list is meant.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 创建banner广告轮播图
         * @param resp
         */
        void showBannerView(BannerResp resp);

        /**
         * 展示最新订单
         * @param resp
         */
        void showNewOrders(OrdersResp resp);

        /**
         * 展示已经完成的订单
         * @param resp
         */
        void showFinishedOrder(OrdersResp resp);

        /**
         * 订单是否抢成功
         * @param resp
         */
        void grabOrderResult(GrabOrderResp resp);

        /**
         * 余额数据展示
         * @param strings
         */
        void showCredit(List<String> strings);
    }

    /**
     * Request side: loadNewOrder and loadFinished share OrdersReq, and loadHeadBanner takes no
     * argument.
     */
    interface Presenter extends BasePresenter {
        /**
         * 请求头部banner数据
         */
        void loadHeadBanner();

        /**
         * 请求最新订单数据
         * @param req
         */
        void loadNewOrder(OrdersReq req);

        /**
         * 请求已经完成的订单
         * @param req
         */
        void loadFinished(OrdersReq req);


        /**
         * 抢订单
         * @param req
         */
        void grabOrder(GrabOrderReq req);

        /**
         * 获取余额数据
         * @param req
         */
        void getCredit(GetCreditReq req);
    }

}
