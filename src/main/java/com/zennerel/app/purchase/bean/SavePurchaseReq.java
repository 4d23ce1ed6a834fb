/*
 * Collects the fields of a purchase to save: a token, ids, a destination address, supply and time
 * strings, image strings and a list of SpecDataBean ranges. SavePurchaseReqCompat.build turns it
 * into JSON with Gson. Gson writes fields under their declared names, so the capitalized and
 * underscored names here are the JSON keys, and renaming any field changes the JSON produced.
 */
package com.zennerel.app.purchase.bean;

import java.util.List;

/**
 * With Gson's default settings, null String and list fields are left out of the JSON, while every
 * int field is always written, as 0 if it was never set. For example, a fresh request with only
 * Title set serializes to Title plus every int key at 0.
 */
public class SavePurchaseReq {

    /**
     * Remark is declared ahead of the other fields but is an ordinary field that Gson serializes
     * like the rest, even though toString leaves it out.
     */
    private String Remark;

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getRemark() {
        return Remark;
    }

    private String Token;
    private int PurchaseId;
    private int VarietyId;
    /**
     * Variety_Value_Id keeps its underscores in the JSON key, unlike VarietyId beside it.
     */
    private int Variety_Value_Id;
    private int MemberId;
    private String Title;
    private int Quantity;
    private int PriceTypeId;
    private int WithTax;
    private int CoverRodTypeId;
    private int SoilBallTypeId;
    private int IsRemovingLeaves;
    private String DestProvince;
    private String DestCity;
    private String DestDistrict;
    private String Supply;
    private String AvailableTime;
    private int FormId;
    private int PlantId;
    /**
     * images and spec are lowercase, so they appear in the JSON as "images" and "spec", not in the
     * capitalized style of the other keys.
     */
    private List<String> images;
    private List<SpecDataBean> spec;

    /**
     * VarietyName and VarietyItemName are serialized by Gson like every other field but are left
     * out of toString.
     */
    private String VarietyName;
    private String VarietyItemName;

    public String getVarietyName() {
        return VarietyName;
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

    @Override
    public String toString() {
        // Covers every field except Remark, VarietyName and VarietyItemName. Lists print through
        // their own toString. A spec list holding one range with PropertyId 3, MinValue 10 and
        // MaxValue 20 shows as spec=[SpecDataBean{PropertyId=3, MinValue=10, MaxValue=20}], and an
        // unset list shows as spec=null.
        return "SavePurchaseReq{" +
                "Token='" + Token + '\'' +
                ", PurchaseId=" + PurchaseId +
                ", VarietyId=" + VarietyId +
                ", Variety_Value_Id=" + Variety_Value_Id +
                ", MemberId=" + MemberId +
                ", Title='" + Title + '\'' +
                ", Quantity=" + Quantity +
                ", PriceTypeId=" + PriceTypeId +
                ", WithTax=" + WithTax +
                ", CoverRodTypeId=" + CoverRodTypeId +
                ", SoilBallTypeId=" + SoilBallTypeId +
                ", IsRemovingLeaves=" + IsRemovingLeaves +
                ", DestProvince='" + DestProvince + '\'' +
                ", DestCity='" + DestCity + '\'' +
                ", DestDistrict='" + DestDistrict + '\'' +
                ", Supply='" + Supply + '\'' +
                ", AvailableTime='" + AvailableTime + '\'' +
                ", FormId=" + FormId +
                ", PlantId=" + PlantId +
                ", images=" + images +
                ", spec=" + spec +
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

    public int getVarietyId() {
        return VarietyId;
    }

    public void setVarietyId(int VarietyId) {
        this.VarietyId = VarietyId;
    }

    public int getVariety_Value_Id() {
        return Variety_Value_Id;
    }

    public void setVariety_Value_Id(int Variety_Value_Id) {
        this.Variety_Value_Id = Variety_Value_Id;
    }

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int MemberId) {
        this.MemberId = MemberId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int Quantity) {
        this.Quantity = Quantity;
    }

    public int getPriceTypeId() {
        return PriceTypeId;
    }

    public void setPriceTypeId(int PriceTypeId) {
        this.PriceTypeId = PriceTypeId;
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

    public int getSoilBallTypeId() {
        return SoilBallTypeId;
    }

    public void setSoilBallTypeId(int SoilBallTypeId) {
        this.SoilBallTypeId = SoilBallTypeId;
    }

    public int getIsRemovingLeaves() {
        return IsRemovingLeaves;
    }

    public void setIsRemovingLeaves(int IsRemovingLeaves) {
        this.IsRemovingLeaves = IsRemovingLeaves;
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

    public String getDestDistrict() {
        return DestDistrict;
    }

    public void setDestDistrict(String DestDistrict) {
        this.DestDistrict = DestDistrict;
    }

    public String getSupply() {
        return Supply;
    }

    public void setSupply(String Supply) {
        this.Supply = Supply;
    }

    public String getAvailableTime() {
        return AvailableTime;
    }

    public void setAvailableTime(String AvailableTime) {
        this.AvailableTime = AvailableTime;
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

    /**
     * Returns the stored list itself, so edits made through it reach this request and any later
     * serialization of it.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<SpecDataBean> getSpec() {
        return spec;
    }

    /**
     * The parameter is named SpecData, but the field, and therefore the JSON key, is spec.
     */
    public void setSpec(List<SpecDataBean> SpecData) {
        this.spec = SpecData;
    }

    /**
     * Each SpecDataBean carries one property id with a minimum and a maximum as ints. Its setters
     * store the values as given, without comparing MinValue and MaxValue.
     */
    public static class SpecDataBean {

        private int PropertyId;
        private int MinValue;
        private int MaxValue;


        @Override
        public String toString() {
            return "SpecDataBean{" +
                    "PropertyId=" + PropertyId +
                    ", MinValue=" + MinValue +
                    ", MaxValue=" + MaxValue +
                    '}';
        }

        public int getPropertyId() {
            return PropertyId;
        }

        public void setPropertyId(int PropertyId) {
            this.PropertyId = PropertyId;
        }

        public int getMinValue() {
            return MinValue;
        }

        public void setMinValue(int MinValue) {
            this.MinValue = MinValue;
        }

        public int getMaxValue() {
            return MaxValue;
        }

        public void setMaxValue(int MaxValue) {
            this.MaxValue = MaxValue;
        }
    }
}
