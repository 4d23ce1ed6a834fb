/*
 * Pairs a product-screen presenter with its view. getNumberOfBuyGoods is answered by
 * showNumberOfBuyGoods, and loadMembers by showMembers. The view also accepts a BannerResp from
 * the home package through showHeadBanner. Unlike the buyer contract, this view extends plain
 * BaseView.
 */
package com.zennerel.app.product;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.main.home.bean.BannerResp;
import com.zennerel.app.main.shoppingcart.bean.NumOfGoodsReq;
import com.zennerel.app.main.shoppingcart.bean.NumOfGoodsResp;
import com.zennerel.app.product.bean.MemberReq;
import com.zennerel.app.product.bean.MemberResp;

public interface ProductContract {
    interface Presenter extends BasePresenter{
        void getNumberOfBuyGoods(NumOfGoodsReq numOfGoodsReq);
        void loadMembers(MemberReq memberReq);
    }

    interface View extends BaseView<Presenter>{
        void showHeadBanner(BannerResp bannerResp);
        void showNumberOfBuyGoods(NumOfGoodsResp numOfGoodsResp);
        void showMembers(MemberResp memberResp);
    }
}
