/*
 * Defines the view and presenter pair for the quote list. The presenter loads pages of quotes and
 * turns a chosen quote into an order, and the view receives each quote list with its clear flag,
 * plus the order result.
 */
package com.zennerel.app.purchase;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.purchase.bean.GenerateOrderFromQuoteReq;
import com.zennerel.app.purchase.bean.GenerateOrderFromQuoteResp;
import com.zennerel.app.purchase.bean.QuoteListReq;
import com.zennerel.app.purchase.bean.QuoteListResp;

public interface QuoteListContract {
    // View   接口类 V
    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        //view 接口  V

        void showQuoteList(QuoteListResp quoteListResp, boolean clearData);

        void showGenerateOrderResult(GenerateOrderFromQuoteResp generateOrderFromQuoteResp);
    }

    // Presenter  接口类  p
    interface Presenter extends BasePresenter {
        /**
         * The clearData flag is handed back in showQuoteList.
         */
        void loadQuoteList(QuoteListReq quoteListReq, boolean clearData);

        void setPage(int page);

        void loadMore();

        /**
         * Sends a GenerateOrderFromQuoteReq; the answer arrives in showGenerateOrderResult.
         */
        void generateOrderFromQuote(GenerateOrderFromQuoteReq generateOrderFromQuoteReq);
    }
}
