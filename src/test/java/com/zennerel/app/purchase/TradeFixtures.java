/*
 * Sends purchases and quotes on behalf of other members through the app's own request classes and
 * the shared Retrofit API, blocking until the server answers. Both helpers assert that the server
 * reports success, so a refused setup fails the test at once rather than later.
 */
package com.zennerel.app.purchase;

import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.purchase.bean.SavePurchaseReq;
import com.zennerel.app.purchase.bean.SavePurchaseReqCompat;
import com.zennerel.app.purchase.bean.SaveQuoteReq;
import com.zennerel.app.purchase.bean.SaveQuoteReqCompat;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** What other members did before a test: purchases and quotes sent to the stand-in as the app sends them. */
final class TradeFixtures {

    private TradeFixtures() {
    }

    /**
     * Sets only the token, member, variety, title and a fixed quantity of 5. Every other field
     * keeps the request's default.
     */
    static void publish(int memberId, int varietyId, String title) {
        SavePurchaseReq req = new SavePurchaseReq();
        req.setToken(Config.TOKEN);
        req.setMemberId(memberId);
        req.setVarietyId(varietyId);
        req.setTitle(title);
        req.setQuantity(5);
        assertTrue(RetrofitHelper.getInstance().getDefaultRxApi().publishPurchase(SavePurchaseReqCompat.build(req)).toBlocking().first().isSuccess());
    }

    /** Pairs of seed id and price. */
    static void quote(int memberId, int purchaseId, double... seedsAndPrices) {
        List<SaveQuoteReq.BidsBean> bids = new ArrayList<>();
        // Walks the arguments two at a time, so quote(1, 1, 7, 1500) makes one bid for seed 7 at
        // 1500. An odd count reads past the end of the array and throws.
        for (int k = 0; k < seedsAndPrices.length; k += 2) {
            SaveQuoteReq.BidsBean bid = new SaveQuoteReq.BidsBean();
            // The seed id arrives as a double and is cast back to int, which drops any fraction.
            bid.setSeedId((int) seedsAndPrices[k]);
            bid.setPrice(seedsAndPrices[k + 1]);
            bids.add(bid);
        }
        SaveQuoteReq req = new SaveQuoteReq();
        req.setToken(Config.TOKEN);
        req.setMemberId(memberId);
        req.setPurchaseId(purchaseId);
        req.setBids(bids);
        assertTrue(RetrofitHelper.getInstance().getDefaultRxApi().saveQuoteForm(SaveQuoteReqCompat.build(req)).toBlocking().first().isSuccess());
    }
}
