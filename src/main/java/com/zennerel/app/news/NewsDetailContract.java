/*
 * Pairs the news detail screen with its presenter. The presenter loads an article from a request,
 * and the view receives the raw response to display.
 */
package com.zennerel.app.news;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.news.bean.NewsDetailReq;
import com.zennerel.app.news.bean.NewsDetailResp;

public interface NewsDetailContract {
    interface View extends BaseView<NewsDetailContract.Presenter> {
        void showNewDetail(NewsDetailResp resp);
    }

    interface Presenter extends BasePresenter {
        void loadNewDetail(NewsDetailReq req);
    }

}
