/*
 * Pairs a presenter and a view for the shopping cart. The view calls the four presenter actions,
 * and the presenter answers through the show methods, toast and the two dialog calls.
 */
package com.zennerel.app.main.shoppingcart;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.main.shoppingcart.bean.BatchRemoveGoodsReq;
import com.zennerel.app.main.shoppingcart.bean.BatchRemoveGoodsResp;
import com.zennerel.app.main.shoppingcart.bean.GenerateOrderReq;
import com.zennerel.app.main.shoppingcart.bean.GenerateOrderResp;
import com.zennerel.app.main.shoppingcart.bean.ModifyNumOfGoodsReq;
import com.zennerel.app.main.shoppingcart.bean.ModifyNumOfGoodsResp;
import com.zennerel.app.main.shoppingcart.bean.ShopCartListReq;
import com.zennerel.app.main.shoppingcart.bean.ShopCartListResp;

public interface ShoppingCartContract {
    /**
     * Each action takes a request the caller has already built.
     */
    interface Presenter extends BasePresenter {
        void loadShopCartList(ShopCartListReq req);
        void modifyNumOfGoods(ModifyNumOfGoodsReq req);
        void batchRemoveGoods(BatchRemoveGoodsReq req);
        void generateOrder(GenerateOrderReq req);
    }

    /**
     * Each show method receives the response object unchanged from its matching action.
     */
    interface View extends BaseView<Presenter> {
        void showShopCartList(ShopCartListResp resp);
        void showBatchRemoveGoodsResult(BatchRemoveGoodsResp resp);
        void showGenerateOrder(GenerateOrderResp resp);
        void toast(String message);
        void showModifyNumOfGoodsResult(ModifyNumOfGoodsResp modifyNumOfGoodsResp);
        /**
         * The presenter calls showDialog and closeDialog around requests, so they may be called
         * more than once while the screen is open.
         */
        void showDialog();
        void closeDialog();
    }
}
