/*
 * Holds the filter, paging and sort parameters for a tree listing query, plus a list of numeric
 * property ranges in SpecDataBean. It is plain state. Setters fill it, and TreeListReqCompat.build
 * turns the whole object into JSON with Gson, so every field travels under its exact declared
 * name, capitalization included. That holds even for fields that only have setters. Unset int
 * fields go out as 0, and unset strings are left out, because Gson skips nulls by default.
 */
package com.zennerel.app.product.bean;

import com.zennerel.app.entity.SpecRangMo;

import java.io.Serializable;
import java.util.List;

public class TreeListReq implements Serializable {
    /**
     * Also sent inside the JSON body. TreeListReqCompat.build copies it into its own Token field
     * as well.
     */
    private String Token;
    /**
     * Page and PageSize are passed on unchanged: nothing here checks that they are positive, so an
     * unset value is sent as 0.
     */
    private int Page;
    private int PageSize;
    private int Type;
    private String Order;
    private String keyword;
    /**
     * Id filters are plain ints, so an id that was never set is sent as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int VarietyId;
    private int FormId;
    /**
     * A null Province, City or District leaves that key out of the JSON, while an empty string is
     * still sent.
     */
    private String Province;
    private String City;
    private String District;
    private int MemberId;
    private int AuthStatus;
    private int PlantId;
    private int isMain;
    private int VarietyItemId;
    /**
     * Being a boolean, this is written as true or false, whereas isMain is an int and is written
     * as a number.
     */
    private boolean isTag;
    private int GardenId;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getOrder() {
        return Order;
    }

    public void setOrder(String order) {
        Order = order;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getVarietyId() {
        return VarietyId;
    }

    public void setVarietyId(int varietyId) {
        VarietyId = varietyId;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int memberId) {
        MemberId = memberId;
    }

    public int getAuthStatus() {
        return AuthStatus;
    }

    public void setAuthStatus(int authStatus) {
        AuthStatus = authStatus;
    }

    public int getFormId() {
        return FormId;
    }

    public void setFormId(int formId) {
        FormId = formId;
    }

    public int getPlantId() {
        return PlantId;
    }

    public void setPlantId(int plantId) {
        PlantId = plantId;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }

    public void setVarietyItemId(int varietyItemId) {
        VarietyItemId = varietyItemId;
    }

    public void setIsTag(boolean isTag) {
        this.isTag = isTag;
    }

    /**
     * One numeric range filter on a property. The request's list holds these beans, not SpecRangMo
     * entities, so only the three copied values are serialized.
     */
    public static class SpecDataBean implements Serializable{

        private int PropertyId;
        private double MinValue;
        private double MaxValue;

        public SpecDataBean(){}

        /**
         * Copies property id, min and max once, so later changes to the entity are not reflected
         * here. A null argument throws NullPointerException.
         */
        public SpecDataBean(SpecRangMo bean){
            this.PropertyId = bean.getPropertyId();
            this.MinValue = bean.getMinValue();
            this.MaxValue = bean.getMaxValue();
        }

        public int getPropertyId() {
            return PropertyId;
        }

        public void setPropertyId(int PropertyId) {
            this.PropertyId = PropertyId;
        }

        public double getMinValue() {
            return MinValue;
        }

        public void setMinValue(double MinValue) {
            this.MinValue = MinValue;
        }

        public double getMaxValue() {
            return MaxValue;
        }

        public void setMaxValue(double MaxValue) {
            this.MaxValue = MaxValue;
        }
    }

    public List<SpecDataBean> getSpecData() {
        return SpecData;
    }

    public void setGardenId(int gardenId) {
        GardenId = gardenId;
    }

    public void setSpecData(List<SpecDataBean> specData) {
        SpecData = specData;
    }

    /**
     * With Gson's default null handling, a null list is left out of the JSON, while an empty list
     * is sent as [].
     */
    private List<SpecDataBean> SpecData;
}
