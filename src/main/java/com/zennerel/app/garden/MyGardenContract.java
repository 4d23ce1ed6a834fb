/*
 * Pairs a presenter that loads one member's garden list by member id with a view that displays the
 * resulting GardenListResp.
 */
package com.zennerel.app.garden;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.garden.bean.GardenListResp;

public interface MyGardenContract {
    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        void showGardenList(GardenListResp resp);
    }

    interface Presenter extends BasePresenter {
        void loadGardenList(int memberId);
    }
}
