package com.zennerel.app.main;

import android.content.Context;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.entity.User;
import com.zennerel.app.main.bean.GetRYTokenResp;
import com.zennerel.app.main.shoppingcart.bean.NumOfGoodsReq;
import com.zennerel.app.main.shoppingcart.bean.NumOfGoodsResp;

/**
 * 主页activity 主页合约类
 */
public interface MainContract {
    interface View extends BaseView<Presenter> {

        /**
         * 显示购买物品数量
         *
         * @param resp resp
         */
        void showNumberOfBuyGoods(NumOfGoodsResp resp);

        /**
         * 显示融云Token
         *
         * @param resp 融云Token返回数据
         */
        void showRYToken(GetRYTokenResp resp);
    }

    interface Presenter extends BasePresenter {

        /**
         * 购买物品数量
         *
         * @param req 请求数据
         */
        void getNumberOfBuyGoods(NumOfGoodsReq req);

        /**
         * gets ry token .
         *
         * @param user    the user
         * @param context the context
         */
        void getRYToken(User user, Context context);
    }
}
