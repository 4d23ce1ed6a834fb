/*
 * Declares the view and presenter pair for the create-tree screen. Each presenter load, validate,
 * upload, publish and delete call has a show callback on the view that takes the matching response
 * type. Both sides extend shared base contracts, the view with dialog support.
 */
package com.zennerel.app.tree;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.garden.bean.GardenDetailReq;
import com.zennerel.app.garden.bean.GardenDetailResp;
import com.zennerel.app.product.bean.FilterConditionResp;
import com.zennerel.app.product.bean.GardenListReq;
import com.zennerel.app.product.bean.GardenListResp;
import com.zennerel.app.product.bean.ProductDetailResp;
import com.zennerel.app.product.bean.PublishSeedFormReq;
import com.zennerel.app.product.bean.PublishSeedFormResp;
import com.zennerel.app.product.bean.PublishSeedKindReq;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.PublishSeedSpecReq;
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.product.bean.QRCode2TreeIdResp;
import com.zennerel.app.product.bean.SaveTreeReq;
import com.zennerel.app.product.bean.SaveTreeResp;
import com.zennerel.app.tree.bean.DeleteTreeReq;
import com.zennerel.app.tree.bean.DeleteTreeResp;
import com.qiniu.android.http.ResponseInfo;

import java.util.List;

public interface CreateTreeContract {
    //新建树
    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        /** 显示树的详情 */
        void showTreeDetail(ProductDetailResp response);

        /**
         * Counterpart of loadGardDetailInfo, receiving the garden detail response.
         */
        void showGardenDetailInfo(GardenDetailResp resp);

        void showGardenList(GardenListResp resp);

        /** 获得所有品种类型 */
        void showSeedKind(PublishSeedKindResp response);

        /** 获得所有品种 */
        void showSeedForm(PublishSeedFormResp response);

        /** 获得所有子品种 */
        void showSpecsList(PublishSeedSpecResp response);

        /**
         * Receives the failed PublishSeedSpecReq itself rather than a response, so the view can
         * act on the exact request that failed.
         */
        void showLoadSpecFail(PublishSeedSpecReq req);

        /** 获得所有种植方法 */
        void showPlantMode(FilterConditionResp response);

        /** 上传图片结果 */
        void showUploadResult(String key, ResponseInfo info, boolean success);

        /** 提交发布结果 */
        void showPublishResult(SaveTreeResp response);

        /** 校验二维码结果 */
        void showValidateQRCode(QRCode2TreeIdResp response, String qrCode);

        /**
         * Counterpart of deleteTree.
         */
        void showDeleteResult(DeleteTreeResp resp);
    }

    interface Presenter extends BasePresenter {
        /** 加载新建树所需的信息 */
        void loadTreeDetailById(int id);

        /** 校验二维码 */
        void validateQRCode(String qrCode);

        /**
         * Takes a GardenDetailReq; its result type matches showGardenDetailInfo.
         */
        void loadGardDetailInfo(GardenDetailReq req);

        void loadGardenList(GardenListReq req);

        /** 加载所有子品类列表 */
        void loadSpecsListView(PublishSeedSpecReq req);

        /**
         * Its response type matches showSeedKind, just as loadSeedForm's matches showSeedForm.
         */
        void loadSeedKind(PublishSeedKindReq req);

        void loadSeedForm(PublishSeedFormReq req);

        /** 上传图片 */
        void uploadImage(List<String> list);

        /** 提交信息到服务器发布 */
        void publish(SaveTreeReq saveTreeReq);

        /**
         * Takes only a variety id; the matching showPlantMode receives a FilterConditionResp,
         * unlike the edit contract's PlantModeResp.
         */
        void loadPlantMode(int varietyId);

        /**
         * A boolean switch on the presenter with no matching view callback.
         */
        void setUseLocalData(boolean isUse);

        void deleteTree(DeleteTreeReq req);


    }
}
