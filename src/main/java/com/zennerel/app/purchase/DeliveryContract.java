/*
 * Defines the view and presenter pair for delivering a tree. The presenter fetches a tree's detail
 * by integer id, fetches the delivery types and commits a delivery, and the view receives each
 * result as its own response bean.
 */
package com.zennerel.app.purchase;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.product.bean.ProductDetailResp;
import com.zennerel.app.purchase.bean.DeliveryCommitReq;
import com.zennerel.app.purchase.bean.DeliveryCommitResp;
import com.zennerel.app.purchase.bean.DeliveryTypeResp;

public interface DeliveryContract {

    // View   接口类 V
    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        //view 接口  V

        void showTreeDetail(ProductDetailResp resp);

        void showDeliveryType(DeliveryTypeResp deliveryTypeResp);

        void deliveryResult(DeliveryCommitResp resp);
    }

    // Presenter  接口类  p
    interface Presenter extends BasePresenter {

        // V层 view，获取树的详情
        void getTreeById(int id);

        //v层 view, 获取运输方式
        void getDeliveryType();

        void delivery(DeliveryCommitReq deliveryCommitReq);
    }
}
