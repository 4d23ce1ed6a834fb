/*
 * Defines the pairing for the grab-order detail screen. The view receives the loaded details and
 * the outcome of a grab attempt, and the presenter takes the requests that produce them. Each view
 * callback is fed by the matching presenter call.
 */
package com.zennerel.app.shop;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.main.shopchannel.bean.GrabOrderReq;
import com.zennerel.app.main.shopchannel.bean.GrabOrderResp;
import com.zennerel.app.shop.bean.GrabOrderDetailReq;
import com.zennerel.app.shop.bean.GrabOrderDetailResp;

public interface GrabOrderDetailContract {

    /**
     * Extends the dialog variant of the base view, unlike the new-orders view, which extends the
     * plain base view.
     */
    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        /**
         * 显示 抢单详情
         * @param grabOrderDetailResp
         */
        void showGrabOrderDetail(GrabOrderDetailResp grabOrderDetailResp);

        /**
         *抢单的结果
         * @param grabOrderResp
         */
        void grabOrderResult(GrabOrderResp grabOrderResp );

    }

    interface Presenter extends BasePresenter {
        /**
         * 加载 抢单详情
         * @param grabOrderDetailReq
         */
        void loadGrabOrderDetail(GrabOrderDetailReq grabOrderDetailReq);

        /**
         * 抢单
         * @param grabOrderReq
         */
        void grabOrder(GrabOrderReq grabOrderReq );
    }
}
