/*
 * Declares the presenter and view pair for locating a tree: findTreeLocation sends a
 * FindTreeLocationReq, and the view receives the FindTreeLocationResp through showTreeLocation.
 */
package com.zennerel.app.product;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.product.bean.FindTreeLocationReq;
import com.zennerel.app.product.bean.FindTreeLocationResp;

public interface FindTreeContract {
    interface Presenter extends BasePresenter{
        void findTreeLocation(FindTreeLocationReq req);
    }

    interface View extends BaseView.BaseViewWithDialog<Presenter>{
        void showTreeLocation(FindTreeLocationResp resp);
    }
}
