/*
 * Pairs the product-publishing presenter with its view. Unlike the buyer, seller and list
 * contracts, each option lookup here takes its own request object. Specs, seed form, variety
 * conditions, seed kind, plant mode and garden list each go through a load call whose response
 * reaches the matching show method, for instance loadVarietyConditions to showVarietyConditions.
 * publish sends a SaveTreeReq and is answered by showPublishResult. uploadImage takes a list of
 * strings, and showUploadResult receives an image URL, a Qiniu ResponseInfo and a boolean flag.
 */
package com.zennerel.app.product;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.product.bean.FilterConditionReq;
import com.zennerel.app.product.bean.FilterConditionResp;
import com.zennerel.app.product.bean.GardenListReq;
import com.zennerel.app.product.bean.GardenListResp;
import com.zennerel.app.product.bean.PlantModeReq;
import com.zennerel.app.product.bean.PlantModeResp;
import com.zennerel.app.product.bean.PublishSeedFormReq;
import com.zennerel.app.product.bean.PublishSeedFormResp;
import com.zennerel.app.product.bean.PublishSeedKindReq;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.PublishSeedSpecReq;
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.product.bean.SaveTreeReq;
import com.zennerel.app.product.bean.SaveTreeResp;
import com.qiniu.android.http.ResponseInfo;

import java.util.List;

public interface ProductPublishContract {
    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        void showPlantMode(PlantModeResp plantModeResp);

        void showSeedForm(PublishSeedFormResp publishSeedFormResp);

        void showVarietyConditions(FilterConditionResp filterConditionResp);

        void showSeedKind(PublishSeedKindResp publishSeedKindResp);

        /**
         * Despite the name specsList, the parameter is a single PublishSeedSpecResp rather than a
         * list.
         */
        void showSpecsList(PublishSeedSpecResp specsList);

        void showGardenList(GardenListResp gardenListResp);

        void showPublishResult(SaveTreeResp saveTreeResp);

        void showUploadResult(String imgUrl, ResponseInfo info, boolean isOkSeedImgList);
    }

    interface Presenter extends BasePresenter {
        void loadSpecsListView(PublishSeedSpecReq publishSeedSpecReq);

        void loadSeedForm(PublishSeedFormReq publishSeedFormReq);

        void loadVarietyConditions(FilterConditionReq filterConditionReq);

        void loadSeedKind(PublishSeedKindReq publishSeedKindReq);

        void loadPlantMode(PlantModeReq plantModeReq);

        void loadGardenList(GardenListReq gardenListReq);

        void publish(SaveTreeReq saveTreeReq);

        void uploadImage(List<String> imgs);
    }
}
