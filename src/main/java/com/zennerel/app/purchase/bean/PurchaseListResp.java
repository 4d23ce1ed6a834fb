/*
 * Holds a list response for purchases. The outer object carries a success flag, a message, a
 * hasMore flag and a list of DataBean rows. Each row carries the purchase's ids, texts, counts and
 * a list of SpecRangMo specs. Both levels are plain mutable holders: getters return exactly what
 * the setters or a field-level mapper stored, with no checks or derived values.
 */
package com.zennerel.app.purchase.bean;

import com.zennerel.app.entity.SpecRangMo;

import java.io.Serializable;
import java.util.List;

/**
 * Until they are set, hasMore and success read false and msg and data read null. A caller that
 * reads getData before the list is filled gets null, not an empty list.
 */
public class PurchaseListResp {

    private boolean hasMore;
    private boolean success;
    private String msg;
    private List<DataBean> data;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Java serialization of a DataBean also writes SpecData. That list and every SpecRangMo in it
     * must therefore be serializable too, or writing throws NotSerializableException. The outer
     * response does not implement Serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * Field names start with capitals and keep that spelling in any field-based mapping such
         * as Gson, where the field name is the key. Renaming a field changes the key it reads or
         * writes.
         */
        private int PurchaseId;
        private int MemberId;
        /**
         * VarietyId has a getter but no setter, so only field-level assignment can fill it. A row
         * built through setters alone reads 0 here.
         */
        private int VarietyId;
        private String PurchaseNo;
        private String Title;
        private String VarietyName;
        private String FormName;
        private int Quantity;
        private int OrderCount;
        private String AvailableTime;
        private String ImagePath;
        private int MyBidId;
        private int BidCount;
        private List<SpecRangMo> SpecData;

        private int AuthStatus;
        private String Supply;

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

        public int getVarietyId() {
            return VarietyId;
        }

        public String getPurchaseNo() {
            return PurchaseNo;
        }

        public void setPurchaseNo(String PurchaseNo) {
            this.PurchaseNo = PurchaseNo;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getVarietyName() {
            return VarietyName;
        }

        public void setVarietyName(String VarietyName) {
            this.VarietyName = VarietyName;
        }

        public String getFormName() {
            return FormName;
        }

        public void setFormName(String FormName) {
            this.FormName = FormName;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public int getOrderCount() {
            return OrderCount;
        }

        public void setOrderCount(int OrderCount) {
            this.OrderCount = OrderCount;
        }

        public int getBidCount() {
            return BidCount;
        }

        public void setBidCount(int BidCount) {
            this.BidCount = BidCount;
        }

        public String getAvailableTime() {
            return AvailableTime;
        }

        public void setAvailableTime(String AvailableTime) {
            this.AvailableTime = AvailableTime;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String ImagePath) {
            this.ImagePath = ImagePath;
        }

        public int getAuthStatus() {
            return AuthStatus;
        }

        public void setAuthStatus(int AuthStatus) {
            this.AuthStatus = AuthStatus;
        }

        public String getSupply() {
            return Supply;
        }

        public void setSupply(String Supply) {
            this.Supply = Supply;
        }

        public int getMyBidId() {
            return MyBidId;
        }

        public void setMyBidId(int MyBidId) {
            this.MyBidId = MyBidId;
        }

        /**
         * Returns the stored list itself, so adding or removing items through it changes this row.
         */
        public List<SpecRangMo> getSpecData() {
            return SpecData;
        }

        public void setSpecData(List<SpecRangMo> SpecData) {
            this.SpecData = SpecData;
        }
    }
}
