/*
 * Carries a quote to save: a token, purchase, member and bid ids, and a list of BidsBean that each
 * pair a seed id with a price. SaveQuoteReqCompat.build serializes it with Gson, so the field
 * names are the JSON keys.
 */
package com.zennerel.app.purchase.bean;

import java.util.List;

public class SaveQuoteReq {

    private String Token;
    private int PurchaseId;
    private int MemberId;
    private int BidId;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getPurchaseId() {
        return PurchaseId;
    }

    public void setPurchaseId(int PurchaseId) {
        this.PurchaseId = PurchaseId;
    }

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int MemberId) {
        this.MemberId = MemberId;
    }

    public int getBidId() {
        return BidId;
    }

    public void setBidId(int bidId) {
        BidId = bidId;
    }

    public List<BidsBean> getBids() {
        return bids;
    }

    public void setBids(List<BidsBean> bids) {
        this.bids = bids;
    }

    /**
     * bids is declared after its accessors, but Gson still includes it under the lowercase key
     * "bids" and omits it when it is null.
     */
    private List<BidsBean> bids;

    public static class BidsBean {

        private int SeedId;
        /**
         * Price is a double, so Gson writes it as a JSON number with a fraction, such as 12.5.
         */
        private double Price;

        public int getSeedId() {
            return SeedId;
        }

        public void setSeedId(int SeedId) {
            this.SeedId = SeedId;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }
    }
}
