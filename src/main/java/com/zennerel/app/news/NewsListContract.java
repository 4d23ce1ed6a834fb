/*
 * Contract for a paged news list. The view receives each page's raw response, and the presenter
 * loads a request, tracks the current page number and fetches the next page on loadMore.
 */
package com.zennerel.app.news;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.news.bean.NewListReq;
import com.zennerel.app.news.bean.NewListResp;

public interface NewsListContract {
    interface View extends BaseView<Presenter> {
        void showNewsList(NewListResp resp);
    }

    interface Presenter extends BasePresenter {
        void loadNewsList(NewListReq req);

        void setPage(int page);
        int getPage();
        void loadMore();

    }
}
