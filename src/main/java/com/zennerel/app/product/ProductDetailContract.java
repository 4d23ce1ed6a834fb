/*
 * Pairs a product-detail presenter with its view, and each request has its own callback.
 * loadTreeDetailById(id) yields showTreeDetail, addShopCart yields showAddShopCartResult,
 * getNumberOfBuyGoods yields showNumberOfBuyGoods, haoMiao yields showHaoMiaoResult, and
 * getMemberInfo yields showMemberInfo. The cart request and response types come from the adapter
 * package rather than the bean package.
 */
package com.zennerel.app.product;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.entity.User;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.zennerel.app.main.shoppingcart.bean.NumOfGoodsReq;
import com.zennerel.app.main.shoppingcart.bean.NumOfGoodsResp;
import com.zennerel.app.order.bean.HaoMiaoReq;
import com.zennerel.app.order.bean.HaoMiaoResp;
import com.zennerel.app.product.adapter.AddShopCartReq;
import com.zennerel.app.product.adapter.AddShopCartResp;
import com.zennerel.app.product.bean.ProductDetailResp;

public interface ProductDetailContract {
    interface Presenter extends BasePresenter{
        /**
         * Sends the token, seed id, member id and quantity carried by AddShopCartReq.
         */
        void addShopCart(AddShopCartReq addShopCartReq);
        void loadTreeDetailById(int id);
        void getNumberOfBuyGoods(NumOfGoodsReq numOfGoodsReq);
        void haoMiao(HaoMiaoReq haoMiaoReq);
        void getMemberInfo(User user);
    }

    interface View extends BaseView<Presenter>{
        void showTreeDetail(ProductDetailResp productDetailResp);
        void showAddShopCartResult(AddShopCartResp addShopCartResp);
        void showMemberInfo(MemberInfoResp memberInfoResp);
        void showNumberOfBuyGoods(NumOfGoodsResp numOfGoodsResp);
        void showHaoMiaoResult(HaoMiaoResp haoMiaoResp);
    }
}
