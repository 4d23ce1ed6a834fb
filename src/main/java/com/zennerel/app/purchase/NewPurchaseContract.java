/*
 * Defines the view and presenter pair for publishing a purchase. The presenter uploads image
 * paths, loads seed kinds and their specs, loads four lookup lists and publishes a
 * SavePurchaseReq. The view receives each result through its own show method. Province and tax
 * lists reach the view together in showBasicSpinnerView.
 */
package com.zennerel.app.purchase;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.product.bean.FilterConditionReq;
import com.zennerel.app.product.bean.FilterConditionResp;
import com.zennerel.app.product.bean.PublishSeedKindReq;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.PublishSeedSpecReq;
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.purchase.bean.SavePurchaseReq;
import com.zennerel.app.purchase.bean.SavePurchaseResp;
import com.zennerel.app.purchase.entity.Tax;
import com.qiniu.android.http.ResponseInfo;

import java.util.List;

public interface NewPurchaseContract {

    // View   接口类 V
    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        //view 接口  V

        void showBasicSpinnerView(List<ProvinceBean> provinceBeans, List<Tax> taxList);

        /**
         * Carries the local file path with the upload response and a success flag, so each result
         * can be matched to the file it belongs to.
         */
        void showUploadResult(String filePath, ResponseInfo paramResponseInfo, boolean isSuccess);

        //获取苗木分类
        void showSeedKind(PublishSeedKindResp resp);

        // 获取苗木分类下的规格
        void showSpecsList(PublishSeedSpecResp resp);

        //发布采购结果
        void showPublishResult(SavePurchaseResp paramFilterBean);

        /**
         * These four lookups share one response type, FilterConditionResp, so the kind of list is
         * known only from which show method delivers it.
         */
        void showVarietyConditions(FilterConditionResp params);//品种条件

        void showSeedForm(FilterConditionResp params);//获取苗木形态

        void showPriceMode(FilterConditionResp params);//报价方式

        void showPlantMode(FilterConditionResp params);//栽植方式

    }

    // Presenter  接口类  p
    interface Presenter extends BasePresenter {

        //v层 view，通过反馈的图片路径  上传图片
        void uploadImage(List<String> data);

        //  获取苗木分类
        void loadSeedKind(PublishSeedKindReq parent);

        //  获取分类下规格
        void loadSpecsListView(PublishSeedSpecReq specReq);


        /**
         * Like their view counterparts, these four loaders share one request type,
         * FilterConditionReq.
         */
        void loadVarietyConditions(FilterConditionReq req);//品种条件

        void loadSeedForm(FilterConditionReq req);//获取苗木形态

        void loadPriceMode(FilterConditionReq req);//报价方式

        void loadPlantMode(FilterConditionReq req);//栽植方式

        void publishPurchase(SavePurchaseReq req);
    }
}
