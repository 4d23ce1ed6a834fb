/*
 * Pairs the help list screen with its presenter: start loads from the first page, loadMore fetches
 * the next, and showHelpList receives every answer.
 */
package com.zennerel.app.about;

import com.zennerel.app.about.bean.HelpListResp;
import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;

/**
 * 常见问题: the help entries, page by page.
 */
public interface HelpListContract {

    interface View extends BaseView<Presenter> {
        void showHelpList(HelpListResp resp);
    }

    interface Presenter extends BasePresenter {
        void loadMore();
    }
}
