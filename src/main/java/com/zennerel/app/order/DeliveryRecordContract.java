/*
 * Pairs a view and a presenter for a paged list of delivery records. The isRefresh flag passed to
 * the view tells it whether to start the list over.
 */
package com.zennerel.app.order;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.order.bean.DeliveryRecordReq;
import com.zennerel.app.order.bean.DeliveryRecordResp;

public interface DeliveryRecordContract {

    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        void showDeliveryRecordList(DeliveryRecordResp resp, boolean isRefresh);
    }

    interface Presenter extends BasePresenter {
        void loadDeliveryRecordList(DeliveryRecordReq req, boolean clearData);
        /**
         * Takes no request, so whatever the next page needs has to be kept by the presenter from
         * an earlier load call.
         */
        void loadMore();
    }
}
