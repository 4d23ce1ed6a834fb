/*
 * Holds the order request built from an accepted quote: token, purchase id, bid id, member id and
 * the list of seed rows with quantities. GenOrderFormQuoteReqCompat.build serializes it with Gson,
 * which by default uses the field names as JSON keys, so the capitalised names form the wire
 * format shown in the sample. QuoteListRvAdapter creates the BidsBean items, one per seed row.
 */
package com.zennerel.app.purchase.bean;

import java.util.List;

/**
 * 从报价生成订单交易请求信息
 */

public class GenerateOrderFromQuoteReq {
    /**
     * Token : string
     * PurchaseId : 0
     * BidId : 0
     * MemberId : 0
     * SeedItem : [{"BidSeedId":0,"Quantity":0}]
     */


    private String Token;
    private int PurchaseId;
    private int BidId;
    private int MemberId;
    /**
     * Null until setSeedItem is called; toString then prints "null" for it.
     */
    private List<BidsBean> SeedItem;

    @Override
    public String toString() {
        // The list prints through each BidsBean's own toString, and the token appears in clear
        // text.
        return "GenerateOrderFromQuoteReq{" +
                "Token='" + Token + '\'' +
                ", PurchaseId=" + PurchaseId +
                ", BidId=" + BidId +
                ", MemberId=" + MemberId +
                ", SeedItem=" + SeedItem +
                '}';
    }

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

    public int getBidId() {
        return BidId;
    }

    public void setBidId(int BidId) {
        this.BidId = BidId;
    }

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int MemberId) {
        this.MemberId = MemberId;
    }

    public List<BidsBean> getSeedItem() {
        return SeedItem;
    }

    public void setSeedItem(List<BidsBean> seedItem) {
        SeedItem = seedItem;
    }

    /**
     * One accepted seed row: the bid seed id and the quantity taken, both 0 until set.
     */
    public static class BidsBean {

        /**
         * BidSeedId : 0
         * Quantity : 0
         */


        private int BidSeedId;
        private int Quantity;

        @Override
        public String toString() {
            return "BidsBean{" +
                    "BidSeedId=" + BidSeedId +
                    ", Quantity=" + Quantity +
                    '}';
        }

        public int getBidSeedId() {
            return BidSeedId;
        }

        public void setBidSeedId(int SeedId) {
            this.BidSeedId = SeedId;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int quolity) {
            this.Quantity = quolity;
        }
    }
}
