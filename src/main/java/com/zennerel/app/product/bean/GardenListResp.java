/*
 * Wraps a success flag, a message and a list of garden records. Each record holds location,
 * contact, variety and ownership details for one garden as plain fields.
 */
package com.zennerel.app.product.bean;

import java.util.List;

public class GardenListResp {

    private boolean success;
    private String msg;
    private List<DataBean> data;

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
     * Returns the held list itself, so changes made through it show up in this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One garden record. Most fields have a matching getter and setter; PlantName has only a
     * getter.
     */
    public static class DataBean {

        private int GardenId;
        private String GardenName;
        private int VarietyId;
        private int CulturalMethodId;
        /**
         * Kept as an int, not a boolean; the code gives its values no meaning.
         */
        private int WithTax;
        private String Address;
        private String City;
        private String District;
        private String Coordinate;
        private String Contact;
        private String ContactPhone;
        private String Province;
        /**
         * Kept as the raw string, not parsed into a date.
         */
        private String CreateTime;
        private String Variety;
        private String PlantName;
        /**
         * Held as an int, so only whole-number areas fit.
         */
        private int Area;
        private int MemberId;
        /**
         * Member and Trees are untyped (Object and List<?>), so callers must cast what they read.
         */
        private Object Member;
        private List<?> Trees;

        public int getGardenId() {
            return GardenId;
        }

        public void setGardenId(int GardenId) {
            this.GardenId = GardenId;
        }

        public String getGardenName() {
            return GardenName;
        }

        public void setGardenName(String GardenName) {
            this.GardenName = GardenName;
        }

        public int getMemberId() {
            return MemberId;
        }

        public void setMemberId(int MemberId) {
            this.MemberId = MemberId;
        }

        public String getVariety() {
            return Variety;
        }

        public void setVariety(String Variety) {
            this.Variety = Variety;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        /**
         * Returns the String field typed as Object, so callers need a cast or toString to use it
         * as text.
         */
        public Object getDistrict() {
            return District;
        }

        public void setDistrict(String District) {
            this.District = District;
        }

        public String getPlantName() {
            return PlantName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public int getArea() {
            return Area;
        }

        public void setArea(int Area) {
            this.Area = Area;
        }

        public String getContact() {
            return Contact;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public String getContactPhone() {
            return ContactPhone;
        }

        public void setContactPhone(String ContactPhone) {
            this.ContactPhone = ContactPhone;
        }

        /**
         * Like getDistrict, this exposes the String field as Object.
         */
        public Object getCoordinate() {
            return Coordinate;
        }

        public void setCoordinate(String Coordinate) {
            this.Coordinate = Coordinate;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getVarietyId() {
            return VarietyId;
        }

        public void setVarietyId(int VarietyId) {
            this.VarietyId = VarietyId;
        }


        public int getWithTax() {
            return WithTax;
        }

        public void setWithTax(int WithTax) {
            this.WithTax = WithTax;
        }


        public int getCulturalMethodId() {
            return CulturalMethodId;
        }

        public void setCulturalMethodId(int CulturalMethodId) {
            this.CulturalMethodId = CulturalMethodId;
        }


        public Object getMember() {
            return Member;
        }

        public void setMember(Object Member) {
            this.Member = Member;
        }

        public List<?> getTrees() {
            return Trees;
        }

        public void setTrees(List<?> Trees) {
            this.Trees = Trees;
        }
    }
}
