/*
 * Models the body for saving a product: the member id, the token, a nested product record, a list
 * of image strings and a list of property id and value pairs. SaveTreeReqCompat.build serializes
 * it with Gson, so every field name here, including its capitalisation and any underscores,
 * becomes a JSON key exactly as written. With Gson's default settings, null fields are left out of
 * the output and int fields are always written, so an unset int goes out as 0. Fill this object
 * completely before calling build, because the JSON is produced at that moment.
 */
package com.zennerel.app.product.bean;

import java.util.List;

public class SaveTreeReq {

    /**
     * Serialized as MemberId; if it is never set, the value sent is 0.
     */
    private int MemberId;
    private String Token;
    /**
     * Serialized under the lowercase key seed; if it is null, the key is left out of the JSON.
     */
    private SeedBean seed;
    /**
     * Plain strings; nothing here checks their format, and an empty list is sent as an empty JSON
     * array.
     */
    private List<String> images;
    /**
     * Property entries; an empty list is sent as an empty array, while null drops the key
     * entirely.
     */
    private List<SpecBean> spec;

    @Override
    public String toString() {
        return "SaveTreeReq{" +
                "Token='" + Token + '\'' +
                ", MemberId=" + MemberId +
                ", seed=" + seed +
                ", images=" + images +
                ", spec=" + spec +
                '}';
    }

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int memberId) {
        MemberId = memberId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public SeedBean getSeed() {
        return seed;
    }

    public void setSeed(SeedBean seed) {
        this.seed = seed;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }

    public void setSpec(List<SpecBean> spec) {
        this.spec = spec;
    }

    /**
     * Product fields for the save request. Many of them share their names with
     * ProductDetailResp.DataBean, but Seedling_Id and Variety_Value_Id are serialized with their
     * underscores intact.
     */
    public static class SeedBean {
        private int VarietyId;
        private int Seedling_Id;
        private double CentimetrePrice;
        private double SailPrice;
        private int PlantId;
        private int FormId;
        private int GardenId;
        /**
         * IsFollowFirstParty, IsPublish and WithTax are int flags; ProductDetailResp.DataBean
         * reads fields with these names as true only when the value is 1.
         */
        private int IsFollowFirstParty;
        private int IsPublish;
        private String QRCode;
        private int Quantity;
        private String StandardName;
        private int Variety_Value_Id;
        private int WithTax;
        private String Remark;

        @Override
        public String toString() {
            return "SeedBean{" +
                    "Seedling_Id=" + Seedling_Id +
                    ", CentimetrePrice=" + CentimetrePrice +
                    ", SailPrice=" + SailPrice +
                    ", PlantId=" + PlantId +
                    ", FormId=" + FormId +
                    ", GardenId=" + GardenId +
                    ", IsFollowFirstParty=" + IsFollowFirstParty +
                    ", IsPublish=" + IsPublish +
                    ", QRCode='" + QRCode + '\'' +
                    ", Quantity=" + Quantity +
                    ", StandardName='" + StandardName + '\'' +
                    ", Variety_Value_Id=" + Variety_Value_Id +
                    ", WithTax=" + WithTax +
                    ", Remark='" + Remark + '\'' +
                    ", VarietyId=" + VarietyId +
                    '}';
        }

        public int getVarietyId() {
            return VarietyId;
        }

        public void setVarietyId(int varietyId) {
            VarietyId = varietyId;
        }

        public int getSeedling_Id() {
            return Seedling_Id;
        }

        public void setSeedling_Id(int Seedling_Id) {
            this.Seedling_Id = Seedling_Id;
        }

        public double getCentimetrePrice() {
            return CentimetrePrice;
        }

        public void setCentimetrePrice(double CentimetrePrice) {
            this.CentimetrePrice = CentimetrePrice;
        }

        public double getSailPrice() {
            return SailPrice;
        }

        public void setSailPrice(double SailPrice) {
            this.SailPrice = SailPrice;
        }

        public int getPlantId() {
            return PlantId;
        }

        public void setPlantId(int PlantId) {
            this.PlantId = PlantId;
        }

        public int getFormId() {
            return FormId;
        }

        public void setFormId(int FormId) {
            this.FormId = FormId;
        }

        public int getGardenId() {
            return GardenId;
        }

        public void setGardenId(int GardenId) {
            this.GardenId = GardenId;
        }

        public int getIsFollowFirstParty() {
            return IsFollowFirstParty;
        }

        public void setIsFollowFirstParty(int IsFollowFirstParty) {
            this.IsFollowFirstParty = IsFollowFirstParty;
        }

        public int getIsPublish() {
            return IsPublish;
        }

        public void setIsPublish(int IsPublish) {
            this.IsPublish = IsPublish;
        }

        public String getQRCode() {
            return QRCode;
        }

        public void setQRCode(String QRCode) {
            this.QRCode = QRCode;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public String getStandardName() {
            return StandardName;
        }

        public void setStandardName(String StandardName) {
            this.StandardName = StandardName;
        }

        public int getVariety_Value_Id() {
            return Variety_Value_Id;
        }

        public void setVariety_Value_Id(int Variety_Value_Id) {
            this.Variety_Value_Id = Variety_Value_Id;
        }

        public int getWithTax() {
            return WithTax;
        }

        public void setWithTax(int WithTax) {
            this.WithTax = WithTax;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }

    /**
     * One property entry: a PropertyId paired with a Value.
     */
    public static class SpecBean {

        private int PropertyId;
        /**
         * An int, so only whole-number values can be carried; this differs from the text ValueName
         * in ProductDetailResp's property rows.
         */
        private int Value;

        @Override
        public String toString() {
            return "SpecBean{" +
                    "PropertyId=" + PropertyId +
                    ", Value=" + Value +
                    '}';
        }

        public int getPropertyId() {
            return PropertyId;
        }

        public void setPropertyId(int PropertyId) {
            this.PropertyId = PropertyId;
        }

        public int getValue() {
            return Value;
        }

        public void setValue(int Value) {
            this.Value = Value;
        }
    }
}
