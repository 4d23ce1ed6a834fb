package com.zennerel.app.tree;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.product.bean.FilterConditionReq;
import com.zennerel.app.product.bean.FilterConditionResp;
import com.zennerel.app.product.bean.GardenListReq;
import com.zennerel.app.product.bean.GardenListResp;
import com.zennerel.app.product.bean.PlantModeReq;
import com.zennerel.app.product.bean.PlantModeResp;
import com.zennerel.app.product.bean.ProductDetailResp;
import com.zennerel.app.product.bean.PublishSeedFormReq;
import com.zennerel.app.product.bean.PublishSeedFormResp;
import com.zennerel.app.product.bean.PublishSeedKindReq;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.PublishSeedSpecReq;
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.product.bean.SaveTreeReq;
import com.zennerel.app.product.bean.SaveTreeResp;
import com.zennerel.app.tree.bean.DeleteTreeReq;
import com.zennerel.app.tree.bean.DeleteTreeResp;
import com.qiniu.android.http.ResponseInfo;

import java.util.List;

/**
 * Declares the view and presenter pair for the edit-tree screen. It is shaped like the create
 * contract but has no QR-code validation, garden detail, spec-failure callback or local-data
 * switch. Here plant modes are requested with a PlantModeReq and answered with a PlantModeResp. A
 * separate variety-conditions call returns a FilterConditionResp.
 */
public interface EditTreeContract {
    //编辑树
    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        /** 显示树的详情 */
        void showTreeDetail(ProductDetailResp response);



        /**
         * Counterpart of loadGardenList.
         */
        void showGardenList(GardenListResp resp);

        /** 获得所有品种类型 */
        void showSeedKind(PublishSeedKindResp response);

        /** 获得所有品种 */
        void showSeedForm(PublishSeedFormResp response);

        /** 获得所有子品种 */
        void showSpecsList(PublishSeedSpecResp response);

        /** 获得所有种植方法 */
        void showPlantMode(PlantModeResp response);

        /** 上传图片结果 */
        void showUploadResult(String key, ResponseInfo info, boolean success);

        /** 提交发布结果 */
        void showPublishResult(SaveTreeResp response);

        /** 获取品种、颜色、规格等结构数据 */
        void showVarietyConditions(FilterConditionResp response);

        /**
         * Counterpart of deleteTree, receiving its DeleteTreeResp.
         */
        void showDeleteResult(DeleteTreeResp resp);
    }

    interface Presenter extends BasePresenter {
        /** 加载编辑树所需的信息 */
        void loadTreeDetailById(int id);



        /**
         * Takes a GardenListReq; the list arrives through showGardenList.
         */
        void loadGardenList(GardenListReq req);

        /** 加载所有子品类列表 */
        void loadSpecsListView(PublishSeedSpecReq req);

        /**
         * Its response type matches showSeedKind.
         */
        void loadSeedKind(PublishSeedKindReq req);

        /**
         * Its response type matches showSeedForm.
         */
        void loadSeedForm(PublishSeedFormReq req);

        /** 上传图片 */
        void uploadImage(List<String> list);

        /** 提交信息到服务器发布 */
        void publish(SaveTreeReq saveTreeReq);

        /**
         * Takes a full request object rather than the bare variety id used when creating; its
         * response type matches showPlantMode.
         */
        void loadPlantMode(PlantModeReq req);

        /** 获取品种、颜色、规格等结构数据 */
        void loadVarietyConditions(FilterConditionReq req);


        /**
         * Takes a DeleteTreeReq; its result matches showDeleteResult.
         */
        void deleteTree(DeleteTreeReq req);

    }
}
