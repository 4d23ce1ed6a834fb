/*
 * Pairs the broker list screen with its presenter: start loads from the first page, loadMore
 * fetches the next, and showBrokerList receives every answer.
 */
package com.zennerel.app.broker;

import com.zennerel.app.broker.bean.BrokerVipResp;
import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;

/**
 * 我的：设置：经纪人合作: the signed brokers, page by page.
 */
public interface BrokerVipContract {

    interface View extends BaseView<Presenter> {
        void showBrokerList(BrokerVipResp resp);
    }

    interface Presenter extends BasePresenter {
        void loadMore();
    }
}
