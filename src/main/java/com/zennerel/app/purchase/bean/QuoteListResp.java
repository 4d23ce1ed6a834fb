/*
 * Holds a list response for quotes in three levels. The outer object has success, msg, hasMore and
 * a DataBean list. Each DataBean has bid, purchase and member ids, a creation time string, a
 * member name and phone, and a list of SeedDataBean. Each SeedDataBean has seed ids, names, a QR
 * code string, a quantity, prices, an auth status, an image path and a list of SpecTreeMo. All
 * levels are plain mutable holders with no validation, and getters hand back the stored
 * references.
 */
package com.zennerel.app.purchase.bean;

import com.zennerel.app.entity.SpecTreeMo;

import java.util.List;

/**
 * Before any setter runs, both flags read false and msg and data read null, so an unfilled
 * response reads as unsuccessful with no rows.
 */
public class QuoteListResp {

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
     * CreateTime is kept as a String, so any date parsing or formatting happens in the code that
     * reads it.
     */
    public static class DataBean {

        private int BidId;
        private int PurchaseId;
        private int MemberId;
        private String CreateTime;
        private String MemberName;
        private String MemberPhone;
        /**
         * SeedData reads null until it is set. The getter returns the stored list, so edits made
         * through it change this row.
         */
        private List<SeedDataBean> SeedData;

        public int getBidId() {
            return BidId;
        }

        public void setBidId(int BidId) {
            this.BidId = BidId;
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

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getMemberName() {
            return MemberName;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
        }

        public String getMemberPhone() {
            return MemberPhone;
        }

        public void setMemberPhone(String MemberPhone) {
            this.MemberPhone = MemberPhone;
        }

        public List<SeedDataBean> getSeedData() {
            return SeedData;
        }

        public void setSeedData(List<SeedDataBean> SeedData) {
            this.SeedData = SeedData;
        }

        /**
         * SeedDataBean holds its own BidId field next to the parent DataBean's BidId. Nothing here
         * keeps the two equal; whoever fills them decides their values.
         */
        public static class SeedDataBean {
            private int BidId;
            private int BidSeedId;
            private int SeedId;
            private String VarietyName;
            private String FormName;
            private String PlantName;
            private String QRCode;
            private int Quantity;
            /**
             * Price and SailPrice are ints, while SaveQuoteReq.BidsBean carries Price as a double.
             * A value such as 12.5 cannot be stored in these fields.
             */
            private int Price;
            private String GardenName;
            private int SailPrice;
            private int AuthStatus;
            private String ImagePath;
            /**
             * The lowercase data field holds SpecTreeMo items. Its getData and setData share their
             * names with the outer QuoteListResp.getData but carry a different type, so check
             * which class a call is made on.
             */
            private List<SpecTreeMo> data;

            public int getBidId() {
                return BidId;
            }

            public void setBidId(int BidId) {
                this.BidId = BidId;
            }

            public int getBidSeedId() {
                return BidSeedId;
            }

            public void setBidSeedId(int BidSeedId) {
                this.BidSeedId = BidSeedId;
            }

            public int getPrice() {
                return Price;
            }

            public void setPrice(int Price) {
                this.Price = Price;
            }

            public int getSeedId() {
                return SeedId;
            }

            public void setSeedId(int SeedId) {
                this.SeedId = SeedId;
            }

            public String getQRCode() {
                return QRCode;
            }

            public void setQRCode(String QRCode) {
                this.QRCode = QRCode;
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

            public String getPlantName() {
                return PlantName;
            }

            /**
             * The field is assigned without this because the lowercase parameter name does not
             * shadow PlantName.
             */
            public void setPlantName(String plantName) {
                PlantName = plantName;
            }

            public int getQuantity() {
                return Quantity;
            }

            public void setQuantity(int Quantity) {
                this.Quantity = Quantity;
            }

            public String getGardenName() {
                return GardenName;
            }

            public void setGardenName(String GardenName) {
                this.GardenName = GardenName;
            }

            public int getSailPrice() {
                return SailPrice;
            }

            public void setSailPrice(int SailPrice) {
                this.SailPrice = SailPrice;
            }

            public int getAuthStatus() {
                return AuthStatus;
            }

            public void setAuthStatus(int AuthStatus) {
                this.AuthStatus = AuthStatus;
            }

            public String getImagePath() {
                return ImagePath;
            }

            public void setImagePath(String ImagePath) {
                this.ImagePath = ImagePath;
            }

            public List<SpecTreeMo> getData() {
                return data;
            }

            public void setData(List<SpecTreeMo> data) {
                this.data = data;
            }


        }
    }
}
