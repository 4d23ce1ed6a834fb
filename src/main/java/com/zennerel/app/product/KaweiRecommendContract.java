/*
 * Pairs a presenter that loads recommendations from a MemberReq, plus an argument-free loadMore,
 * with a plain BaseView that receives each MemberResp through showRecommend.
 */
package com.zennerel.app.product;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.product.bean.MemberReq;
import com.zennerel.app.product.bean.MemberResp;

public interface KaweiRecommendContract {
    interface Presenter extends BasePresenter{
        void loadRecommend(MemberReq memberReq);
        void loadMore();
    }

    interface View extends BaseView<Presenter>{
        void showRecommend(MemberResp memberResp);
    }
}
