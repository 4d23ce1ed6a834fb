/*
 * Pairs a presenter and a view for a screen that shows, saves and deletes one garden. Each
 * presenter load or action has a view callback that receives its response: plant modes, varieties,
 * detail, save result and delete result. The view also sets up an address spinner from a province
 * list.
 */
package com.zennerel.app.garden;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.garden.bean.DeleteGardenReq;
import com.zennerel.app.garden.bean.DeleteGardenResp;
import com.zennerel.app.garden.bean.GardenDetailReq;
import com.zennerel.app.garden.bean.GardenDetailResp;
import com.zennerel.app.garden.bean.SaveGardenReq;
import com.zennerel.app.garden.bean.SaveGardenResp;
import com.zennerel.app.main.home.bean.VarietyResp;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.product.bean.FilterConditionResp;

import java.util.List;

public interface GardenInfoContract {
    interface Presenter extends BasePresenter {
        void loadPlantMode();

        void loadVarieties();

        void saveGardenInfo(SaveGardenReq req);

        void loadGardDetailInfo(GardenDetailReq req);

        void deleteGarden(DeleteGardenReq req);
    }

    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        void showPlantMode(FilterConditionResp resp);

        void showVarieties(VarietyResp resp);

        void setupAddressSpinner(List<ProvinceBean> province);

        /**
         * Receives a province id and a city id to select in the address spinner.
         */
        void showSpinnerAddressId(int provinceId, int cityId);

        void showSaveGardenResult(SaveGardenResp resp);

        void showGardenDetailInfo(GardenDetailResp resp);

        void showDeleteGardenResult(DeleteGardenResp resp);
    }
}
