/*
 * Pairs a presenter and a view for creating a garden. The presenter loads plant modes and
 * varieties and publishes a SaveGardenReq, and the view shows each result and fills the address
 * spinner from a province list.
 */
package com.zennerel.app.garden;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.garden.bean.SaveGardenReq;
import com.zennerel.app.garden.bean.SaveGardenResp;
import com.zennerel.app.main.home.bean.VarietyResp;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.product.bean.FilterConditionResp;

import java.util.List;

/**
 * @desc 新建花园 view 与 presenter 接口
 */
public interface NewGardenContract {
    interface Presenter extends BasePresenter {
        void loadPlantMode();

        void loadVarieties();

        /**
         * Takes the same request type as GardenInfoContract's saveGardenInfo. Its result comes
         * back through showSaveGardenResult.
         */
        void publishGardenInfo(SaveGardenReq req);
    }

    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        void showPlantMode(FilterConditionResp resp);

        void showVarieties(VarietyResp resp);

        void setupAddressSpinner(List<ProvinceBean> provinces);

        void showSaveGardenResult(SaveGardenResp resp);
    }
}
