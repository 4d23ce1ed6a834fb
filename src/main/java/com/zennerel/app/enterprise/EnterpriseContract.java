/*
 * Pairs the enterprise screen's view and presenter. The presenter is asked to load garden details
 * or member info from a request object and hands each response back to the matching view callback.
 * The view also gets BaseViewWithDialog's dialog hooks, typed to this Presenter.
 */
package com.zennerel.app.enterprise;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.garden.bean.GardenDetailReq;
import com.zennerel.app.garden.bean.GardenDetailResp;
import com.zennerel.app.main.member.bean.MemberInfoReq;
import com.zennerel.app.main.member.bean.MemberInfoResp;

/**
 * 企业视图
 *
 */

public interface EnterpriseContract {
    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        void showGardenDetailInfo(GardenDetailResp resp);

        void showEnterpriseInfo(MemberInfoResp resp);
    }

    interface Presenter extends BasePresenter {
        void loadGardDetailInfo(GardenDetailReq req);
        void loadMemberInfo(MemberInfoReq req);
    }

}
