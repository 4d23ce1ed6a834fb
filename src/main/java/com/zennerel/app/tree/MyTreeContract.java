package com.zennerel.app.tree;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.product.bean.TreeListReqCompat;
import com.zennerel.app.product.bean.TreeListResp;

/**
 * Contract for a tree list screen. The presenter exposes loadTreeList, reflashData, loadMore and
 * setPage. The view receives each list together with the isNew flag given to loadTreeList.
 */
public interface MyTreeContract {

    interface View extends BaseView.BaseViewWithDialog<Presenter>{

        void showTreeList(TreeListResp response, boolean isNew);
    }

    interface Presenter extends BasePresenter{

        void loadTreeList(TreeListReqCompat req, boolean isNew);

        /**
         * 重新刷新当前的数据
         */
        void reflashData();
        void loadMore();
        void setPage(int page);
    }
}
