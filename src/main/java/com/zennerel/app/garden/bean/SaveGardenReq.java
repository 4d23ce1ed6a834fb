/*
 * Carries the fields used to save a garden, together with a Token and the member id. Most fields
 * mirror GardenDetailResp.DataBean, so a detail response can be copied into a request field by
 * field. toString lists every field except WithTax and CulturalMethodId.
 */
package com.zennerel.app.garden.bean;

public class SaveGardenReq {

    /**
     * Token : 1
     * GardenId : 0
     * GardenName : 铁锤花园
     * MemberId : 1
     * Variety : 品种名称
     * Province : 安徽
     * City : 安庆
     * District : 宿州
     * Address : 详细地址
     * Area : 0
     * Coordinate : 33.22,55.665
     * CreateTime : null
     */

    private String Token;
    /**
     * GardenId is 0 in the sample, which is also the int default an unset id reads as.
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
     * Area is an int, as in GardenDetailResp.DataBean; the sample sends 0.
     */
    private int Area;
    private String Contact;
    private String ContactPhone;
    /**
     * Coordinate is one string with two comma-separated numbers, for example "33.22,55.665".
     */
    private String Coordinate;
    /**
     * CreateTime is typed Object and is null in the sample.
     */
    private Object CreateTime;

    /**
     * Concatenates fields in declaration order. A null string prints as null inside its quotes.
     */
    @Override
    public String toString() {
        return "SaveGardenReq{" +
                "Token='" + Token + '\'' +
                ", GardenId=" + GardenId +
                ", GardenName='" + GardenName + '\'' +
                ", MemberId=" + MemberId +
                ", Variety='" + Variety + '\'' +
                ", Province='" + Province + '\'' +
                ", City='" + City + '\'' +
                ", District='" + District + '\'' +
                ", Address='" + Address + '\'' +
                ", Area=" + Area +
                ", Contact='" + Contact + '\'' +
                ", ContactPhone='" + ContactPhone + '\'' +
                ", Coordinate='" + Coordinate + '\'' +
                ", CreateTime=" + CreateTime +
                '}';
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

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

    /**
     * WithTax and CulturalMethodId are declared after the other accessors, and both stay 0 until
     * their setters are called.
     */
    private int WithTax;
    private int CulturalMethodId;

    /**
     * Only setters exist for these two fields, so values set here cannot be read back through this
     * class, only by reflection or serialization.
     */
    public void setWithTax(int withTax) {
        WithTax = withTax;
    }

    public void setCulturalMethodId(int culturalMethodId) {
        CulturalMethodId = culturalMethodId;
    }
}
