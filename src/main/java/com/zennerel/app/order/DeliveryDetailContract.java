/*
 * Pairs a view and a presenter for one delivery record's detail. The presenter's
 * loadDeliveryRecordDetail takes a DeliveryDetailReq, and showDeliveryRecordDetail is the view
 * method that takes the matching DeliveryDetailResp.
 */
package com.zennerel.app.order;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.order.bean.DeliveryDetailReq;
import com.zennerel.app.order.bean.DeliveryDetailResp;

public interface DeliveryDetailContract {

    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        void showDeliveryRecordDetail(DeliveryDetailResp resp);
    }

    interface Presenter extends BasePresenter {
        void loadDeliveryRecordDetail(DeliveryDetailReq req);
    }
}
