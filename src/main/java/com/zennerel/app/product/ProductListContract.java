/*
 * Pairs a product-list presenter with its view. loadTreeList starts the list from a TreeListReq,
 * loadMore takes no request at all, and reLoadTreeList takes loose sort settings. showTreeList
 * receives a TreeListResp. The three filter-option lookups, loadSeedKind, loadSeedForm and
 * loadPlantMode, take no arguments here and answer through showSeedKind, showSeedForm and
 * showPlantMode.
 */
package com.zennerel.app.product;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.product.bean.PlantModeResp;
import com.zennerel.app.product.bean.PublishSeedFormResp;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.TreeListReq;
import com.zennerel.app.product.bean.TreeListResp;

import java.util.List;

public interface ProductListContract {
    interface Presenter extends BasePresenter {
        void loadTreeList(TreeListReq treeListReq);

        void loadMore();

        void loadSeedKind();

        void loadSeedForm();

        void loadPlantMode();

        /**
         * Rebuilds the list from a sort type, a sort direction and a display flag instead of a
         * full TreeListReq.
         */
        void reLoadTreeList(int type, boolean isAsc, boolean isTag);
    }

    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        void showTreeList(TreeListResp treeListResp);

        void showSeedKind(PublishSeedKindResp publishSeedKindResp);

        void showSeedForm(PublishSeedFormResp publishSeedFormResp);

        void showPlantMode(PlantModeResp plantModeResp);

        void setUpAddressSpinner(List<ProvinceBean> provinceList);
    }
}
