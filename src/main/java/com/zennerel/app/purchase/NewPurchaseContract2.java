/*
 * Defines the view and presenter pair for a second purchase-publishing form. Most loaders here
 * take no arguments, so the presenter must hold whatever they need; only loadSpecsListView takes
 * an input, a form id. The view gets seed kinds, specs, planting and pricing modes, seed forms,
 * soil ball and pole options, a purchase's detail and the publish result.
 */
package com.zennerel.app.purchase;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.product.bean.FilterConditionResp;
import com.zennerel.app.product.bean.PlantModeResp;
import com.zennerel.app.product.bean.PublishSeedFormResp;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.purchase.bean.PurchaseDetailResp;
import com.zennerel.app.purchase.bean.SavePurchaseReq;
import com.zennerel.app.purchase.bean.SavePurchaseResp;

import java.util.List;

public interface NewPurchaseContract2 {

    // View   接口类 V
    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        //view 接口  V
        void showBasicSpinnerView(List<ProvinceBean> provinceBeans);

        //获取苗木分类
        void showSeedKind(PublishSeedKindResp resp);

        // 获取苗木分类下的规格
        void showSpecsList(PublishSeedSpecResp resp);

        //发布采购结果
        void showPublishResult(SavePurchaseResp paramFilterBean);

        void showPurchaseDetail(PurchaseDetailResp resp);

        void showPlantMode(PlantModeResp resp);

        void showPriceMode(FilterConditionResp resp);//报价方式

        void showSeedForm(PublishSeedFormResp resp);//获取苗木形态

        /**
         * Soil ball and pole options share FilterConditionResp with price mode, so only the method
         * tells them apart.
         */
        void showSoilball(FilterConditionResp resp);//土球

        void showCoverrod(FilterConditionResp resp);//围杆

        /**
         * Receives the same form id that was given to loadSpecsListView when that load fails.
         */
        void showLoadSpecFail(int fId);

    }

    // Presenter  接口类  p
    interface Presenter extends BasePresenter {

        //  获取苗木分类
        void loadSeedKind();

        //  获取分类下规格
        void loadSpecsListView(int fId);

        void loadPlantMode();

        void loadPriceMode();// 获取报价方式

        void loadSeedForm();//获取苗木形态

        void loadSoilball();//获取土球

        void loadCoverrod();//获取围杆

        void publishPurchase(SavePurchaseReq req);

        /**
         * Takes no id, so which purchase it loads comes from the presenter's own state; the result
         * arrives in showPurchaseDetail.
         */
        void loadPurchaseDetail();
    }
}
