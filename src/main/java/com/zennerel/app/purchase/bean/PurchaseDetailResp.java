/*
 * Response to a purchase detail request: the success flag and msg sit alongside a DataBean holding
 * the purchase's fields, its images and its seed rows. Most members are plain holders filled from
 * the response, so any field missing from it stays null or 0. A few getters derive values: one
 * maps a null auth text to an empty string, and two turn int flags into display text. Several
 * fields are typed Object, so callers receive whatever value was stored and must handle its type
 * themselves.
 */
package com.zennerel.app.purchase.bean;

import com.zennerel.app.entity.SpecRangMo;

import java.util.List;

/**
 * 询价大厅，我的询价，个人中心三个里面 对应item的点击进去中的一些详细信息，由请求的数据构成
 */

public class PurchaseDetailResp {

    /**
     * Null when the response carries no data; callers should check success and data before reading
     * it.
     */
    private DataBean data;
    private boolean success;
    /**
     * Message text accompanying the response, stored exactly as received.
     */
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    /**
     * Holds one purchase's details; ids and their display names are kept as separate pairs, such
     * as VarietyId with VarietyName and PriceTypeId with PriceTypeName.
     */
    public static class DataBean {

        /**
         * PurchaseId is the numeric id, while PurchaseNo is a separate String that is never
         * derived from it here.
         */
        private int PurchaseId;
        private String PurchaseNo;

        private int VarietyId;
        private int VarietyItemId;
        private String VarietyName;
        private String VarietyItemName;

        private String MemberName;
        private int MemberId;
        /**
         * Typed Object, so whatever value was stored is returned unchanged by getEnterpriseName.
         */
        private Object EnterpriseName;
        private String Title;
        /**
         * Int flag read by getIsRemovingLeavesStr, where only 1 counts as leaves removed.
         */
        private int IsRemovingLeaves;
        private String SoilBallTypeName;
        private int Quantity;
        private String Supply;
        private String PriceTypeName;
        private String Remark;
        private String MemberPhone;
        private String DestCity;
        private String PlantName;
        private String DestProvince;
        private String QQ;
        private String AvailableTime;
        private String NewAvailableTime;
        /**
         * Int flag read by getWithTaxStr, where only 0 counts as tax excluded.
         */
        private int WithTax;
        private String CoverRodTypeName;
        /**
         * Has a getter but no setter; the getter never returns null.
         */
        private String AuthInfo;

        private int PriceTypeId;
        /**
         * Typed Object like EnterpriseName, so getDestDistrict returns the stored value without
         * any conversion.
         */
        private Object DestDistrict;
        private int CoverRodTypeId;
        private String StandardName;
        private int SoilBallTypeId;
        private int FormId;
        private int PlantId;
        private String FormName;

        /**
         * Stays 0 when the response omits it, the same as an explicit zero.
         */
        private int BidCount;
        /**
         * Null, not empty, when the response carries no images.
         */
        private List<ListImageBean> listImage;
        /**
         * Null when absent; callers must check before iterating.
         */
        private List<SpecRangMo> SeedData;

        public int getPurchaseId() {
            return PurchaseId;
        }

        public void setPurchaseId(int PurchaseId) {
            this.PurchaseId = PurchaseId;
        }

        public String getPurchaseNo() {
            return PurchaseNo;
        }

        public void setPurchaseNo(String PurchaseNo) {
            this.PurchaseNo = PurchaseNo;
        }

        public int getVarietyId() {
            return VarietyId;
        }

        public void setVarietyId(int varietyId) {
            VarietyId = varietyId;
        }

        public int getVarietyItemId() {
            return VarietyItemId;
        }

        public void setVarietyItemId(int varietyItemId) {
            VarietyItemId = varietyItemId;
        }

        public String getVarietyName() {
            return VarietyName;
        }

        public String getNewAvailableTime() {
            return NewAvailableTime;
        }

        public void setNewAvailableTime(String newAvailableTime) {
            NewAvailableTime = newAvailableTime;
        }

        public String getAuthInfo() {
            // Turns a missing auth text into "", so callers can display it without a null check.
            return AuthInfo == null ? "" : AuthInfo;
        }

        public String getWithTaxStr() {
            // 0 gives "不含税" (tax excluded); any other value, including negatives, gives "含税" (tax
            // included).
            return WithTax == 0 ? "不含税" : "含税";
        }

        public void setVarietyName(String varietyName) {
            VarietyName = varietyName;
        }

        public String getVarietyItemName() {
            return VarietyItemName;
        }

        public void setVarietyItemName(String varietyItemName) {
            VarietyItemName = varietyItemName;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getMemberName() {
            return MemberName;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
        }

        public int getMemberId() {
            return MemberId;
        }

        public void setMemberId(int MemberId) {
            this.MemberId = MemberId;
        }

        public Object getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(Object EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public String getStandardName() {
            return StandardName;
        }

        public void setStandardName(String StandardName) {
            this.StandardName = StandardName;
        }

        public int getFormId() {
            return FormId;
        }

        public void setFormId(int FormId) {
            this.FormId = FormId;
        }

        public int getPlantId() {
            return PlantId;
        }

        public void setPlantId(int PlantId) {
            this.PlantId = PlantId;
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

        public void setPlantName(String PlantName) {
            this.PlantName = PlantName;
        }

        public int getPriceTypeId() {
            return PriceTypeId;
        }

        public void setPriceTypeId(int PriceTypeId) {
            this.PriceTypeId = PriceTypeId;
        }

        public String getPriceTypeName() {
            return PriceTypeName;
        }

        public void setPriceTypeName(String PriceTypeName) {
            this.PriceTypeName = PriceTypeName;
        }

        public String getSupply() {
            return Supply;
        }

        public void setSupply(String Supply) {
            this.Supply = Supply;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public int getIsRemovingLeaves() {
            return IsRemovingLeaves;
        }

        public String getIsRemovingLeavesStr() {
            // Only 1 gives "摘叶" (leaves removed); 0, 2 or any other value gives "不摘叶".
            return IsRemovingLeaves == 1 ? "摘叶" : "不摘叶";
        }

        public void setIsRemovingLeaves(int IsRemovingLeaves) {
            this.IsRemovingLeaves = IsRemovingLeaves;
        }

        public int getWithTax() {
            return WithTax;
        }

        public void setWithTax(int WithTax) {
            this.WithTax = WithTax;
        }

        public int getCoverRodTypeId() {
            return CoverRodTypeId;
        }

        public void setCoverRodTypeId(int CoverRodTypeId) {
            this.CoverRodTypeId = CoverRodTypeId;
        }

        /**
         * CoverRodTypeName and SoilBallTypeName have getters but no setters, so their ids can be
         * changed here while the names cannot.
         */
        public String getCoverRodTypeName() {
            return CoverRodTypeName;
        }

        public int getSoilBallTypeId() {
            return SoilBallTypeId;
        }

        public void setSoilBallTypeId(int SoilBallTypeId) {
            this.SoilBallTypeId = SoilBallTypeId;
        }

        public String getSoilBallTypeName() {
            return SoilBallTypeName;
        }

        public String getDestProvince() {
            return DestProvince;
        }

        public void setDestProvince(String DestProvince) {
            this.DestProvince = DestProvince;
        }

        public String getDestCity() {
            return DestCity;
        }

        public void setDestCity(String DestCity) {
            this.DestCity = DestCity;
        }

        public Object getDestDistrict() {
            // Callers must cast or convert this value themselves.
            return DestDistrict;
        }

        public void setDestDistrict(Object DestDistrict) {
            this.DestDistrict = DestDistrict;
        }

        public String getQQ() {
            return QQ;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public String getMemberPhone() {
            return MemberPhone;
        }

        public void setMemberPhone(String MemberPhone) {
            this.MemberPhone = MemberPhone;
        }

        public String getAvailableTime() {
            return AvailableTime;
        }

        public void setAvailableTime(String AvailableTime) {
            this.AvailableTime = AvailableTime;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getBidCount() {
            return BidCount;
        }

        public void setBidCount(int BidCount) {
            this.BidCount = BidCount;
        }

        public List<ListImageBean> getListImage() {
            return listImage;
        }

        public void setListImage(List<ListImageBean> listImage) {
            this.listImage = listImage;
        }

        public List<SpecRangMo> getSeedData() {
            return SeedData;
        }

        public void setSeedData(List<SpecRangMo> SeedData) {
            this.SeedData = SeedData;
        }

        /**
         * One image linked to the purchase: its id, the purchase id, a server id and a path, plus
         * an Object-typed Purchase field.
         */
        public static class ListImageBean {
            private int ImageId;
            private int PurchaseId;
            private String WxServerId;
            private String ImagePath;
            /**
             * Typed Object and returned as stored, the same as the outer Object fields.
             */
            private Object Purchase;

            public int getImageId() {
                return ImageId;
            }

            public void setImageId(int ImageId) {
                this.ImageId = ImageId;
            }

            public String getWxServerId() {
                return WxServerId;
            }

            public void setWxServerId(String WxServerId) {
                this.WxServerId = WxServerId;
            }

            public int getPurchaseId() {
                return PurchaseId;
            }

            public void setPurchaseId(int PurchaseId) {
                this.PurchaseId = PurchaseId;
            }

            public String getImagePath() {
                return ImagePath;
            }

            public void setImagePath(String ImagePath) {
                this.ImagePath = ImagePath;
            }

            public Object getPurchase() {
                return Purchase;
            }

            public void setPurchase(Object Purchase) {
                this.Purchase = Purchase;
            }
        }
    }
}
