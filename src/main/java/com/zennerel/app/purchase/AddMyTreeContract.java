/*
 * Defines the view and presenter pair for a screen that lists trees, loads more of them and saves
 * a quote. The presenter takes request beans, and the view receives the matching response beans,
 * including an existing quote tied to a purchase.
 */
package com.zennerel.app.purchase;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.product.bean.TreeListReq;
import com.zennerel.app.product.bean.TreeListResp;
import com.zennerel.app.purchase.bean.MyQuoteReq;
import com.zennerel.app.purchase.bean.MyQuoteResp;
import com.zennerel.app.purchase.bean.SaveQuoteReq;
import com.zennerel.app.purchase.bean.SaveQuoteResp;

public interface AddMyTreeContract {

    // View   接口类 V
    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        //view 接口  V

        void showTreeList(TreeListResp resp);

        void showQuoteResult(SaveQuoteResp saveQuoteResp);

        void showMyQuoteFromPurchase(MyQuoteResp myQuoteResp);
    }

    // Presenter  接口类  p
    interface Presenter extends BasePresenter {

        //查询树列表
        void loadTreeList(TreeListReq treeListReq);

        /**
         * Takes no request, so the next page can only come from paging state the presenter keeps
         * from an earlier loadTreeList call.
         */
        void loadMore();

        void saveQuote(SaveQuoteReq saveQuoteReq);

        void loadMyQuoteFromPurchase(MyQuoteReq myQuoteReq);
    }
}
