/*
 * Pairs a home-screen view with its presenter: the presenter loads variety lists and two banner
 * sets, and hands each result to the matching view method.
 */
package com.zennerel.app.main.home;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.main.home.bean.BannerResp;
import com.zennerel.app.main.home.bean.VarietyResp;

import java.util.List;


public interface HomeContract {

    interface View extends BaseView<Presenter>{

        /**
         * HomePresenter passes the same list for all three arguments when there are seven or fewer
         * items.
         */
        void showRecycleView(List<VarietyResp.Data> seedDatas, List<VarietyResp.Data> expend, List<VarietyResp.Data> close);
        void showHeadBanner(BannerResp resp);
        void showFootBanner(BannerResp resp);
    }

    interface Presenter extends BasePresenter{
        void loadVarieties();
        void loadHeadBanner();
        void loadFootBanner();
    }
}
