/*
 * Models the response for one garden's detail: a success flag, a message and a DataBean holding
 * the garden's fields. Field names match the keys of the sample JSON in the comments, capital
 * letters included, so keys map to fields by name. DataBean also declares ContactPhone and
 * PlantName, which the sample lacks.
 */
package com.zennerel.app.garden.bean;

import java.util.List;

public class GardenDetailResp {

    /**
     * data : {"GardenId":1,"GardenName":"易逸园","MemberId":2,"Variety":"红县油茶","Province":"江苏省","City":"盐城市","District":"射阳县","Address":"详细地址","Area":5,"Contact":"联系人","Coordinate":"16.666,18.667","CreateTime":null,"VarietyId":1,"WithTax":1,"CulturalMethodId":1,"Member":null,"Trees":[]}
     * success : true
     * msg : 读取花园详细信息成功！
     */

    private DataBean data;
    /**
     * Read data only after checking success. The sample pairs success true with a filled data
     * object and a message in msg.
     */
    private boolean success;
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
     * Static, so it can be created on its own without an enclosing GardenDetailResp instance.
     */
    public static class DataBean {
        /**
         * GardenId : 1
         * GardenName : 易逸园
         * MemberId : 2
         * Variety : 红县油茶
         * Province : 江苏省
         * City : 盐城市
         * District : 射阳县
         * Address : 详细地址
         * Area : 5
         * Contact : 联系人
         * Coordinate : 16.666,18.667
         * CreateTime : null
         * VarietyId : 1
         * WithTax : 1
         * CulturalMethodId : 1
         * Member : null
         * Trees : []
         */

        private int GardenId;
        private String GardenName;
        private int MemberId;
        private String Variety;
        private String Province;
        private String City;
        private String District;
        private String Address;
        /**
         * Area holds whole numbers only; the sample sends 5.
         */
        private int Area;
        private String Contact;
        private String ContactPhone;
        /**
         * Coordinate stays one string with two comma-separated numbers, as in "16.666,18.667".
         * Callers have to split it themselves.
         */
        private String Coordinate;
        /**
         * CreateTime and Member are typed Object, matching a sample that only shows null for them.
         * Nothing in this class gives them a structure.
         */
        private Object CreateTime;
        private int VarietyId;
        /**
         * WithTax and CulturalMethodId are int codes, both 1 in the sample. This class does not
         * define what their values mean.
         */
        private int WithTax;
        private int CulturalMethodId;
        private Object Member;
        /**
         * Trees is List<?> with no element type; the sample sends an empty array.
         */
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

        public String getDistrict() {
            return District;
        }

        public void setDistrict(String District) {
            this.District = District;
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

        public String getCoordinate() {
            return Coordinate;
        }

        public void setCoordinate(String Coordinate) {
            this.Coordinate = Coordinate;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Object CreateTime) {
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

        /**
         * PlantName has a getter but no setter, so it can only be filled by writing the field
         * directly, as name-based field mapping does.
         */
        private String PlantName;

        public String getPlantName() {
            return PlantName;
        }
    }
}
