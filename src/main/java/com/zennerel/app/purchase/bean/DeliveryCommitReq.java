/*
 * Holds the request for submitting a delivery: the caller's token and member id plus one SellBean
 * describing the sale. Every class here only stores values; nothing is checked, so ints stay 0 and
 * Strings stay null until their setters are called.
 */
package com.zennerel.app.purchase.bean;

/**
 * 交货，提交交货单时传入这个对象。
 */

public class DeliveryCommitReq {

    private String Token;
    private int MemberId;
    /**
     * A single sale per request; it stays null unless setSell is called.
     */
    private SellBean sell;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int MemberId) {
        this.MemberId = MemberId;
    }

    public SellBean getSell() {
        return sell;
    }

    public void setSell(SellBean sell) {
        this.sell = sell;
    }

    /**
     * Groups the sale's quantity and sell type id with the receiver, contact, mobile number, bill
     * number and tree id.
     */
    public static class SellBean {

        private int Quantity;
        private int SellTypeId;
        private String Receiver;
        private String Contacts;
        private String Mobile;
        private String BillNo;
        /**
         * Unlike the numeric ids, the tree id is kept as a String and is passed through unchanged.
         */
        private String TreeId;

        public String getTreeId() {
            return TreeId;
        }

        public void setTreeId(String TreeId) {
            this.TreeId = TreeId;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public int getSellTypeId() {
            return SellTypeId;
        }

        public void setSellTypeId(int SellTypeId) {
            this.SellTypeId = SellTypeId;
        }

        public String getReceiver() {
            return Receiver;
        }

        public void setReceiver(String Receiver) {
            this.Receiver = Receiver;
        }

        public String getContacts() {
            return Contacts;
        }

        public void setContacts(String Contacts) {
            this.Contacts = Contacts;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getBillNo() {
            return BillNo;
        }

        public void setBillNo(String BillNo) {
            this.BillNo = BillNo;
        }
    }
}
