/*
 * Holds a decoded tree-list detail reply: a success flag and a message wrapping a list of DataBean
 * records, each of which nests its image entries (ListImageBean) and its property rows
 * (SeedDataBean). There is no logic beyond getters and setters. Each getter hands back the stored
 * field and each setter replaces it, so a list returned here is the same instance the bean keeps,
 * and changes a caller makes to it show up in the bean.
 */
package com.zennerel.app.purchase.bean;

import java.util.List;

public class TreeListDetailResp {

    /**
     * success defaults to false, so a bean whose flag is never set reports failure through
     * isSuccess, and msg stays null in the same case.
     */
    private boolean success;
    private String msg;
    /**
     * data stays null, not empty, until setData runs, so code that iterates getData must check for
     * null first.
     */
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of the reply. Its fields keep the capitalised spelling of their names; if the
     * bean is filled by a mapper that matches input keys to field names, renaming a field can
     * silently leave it at its default.
     */
    public static class DataBean {

        /**
         * Numeric ids are primitive int, so an id absent from the input reads as 0 rather than
         * null, and that 0 cannot be told apart from a real zero.
         */
        private int SeedId;
        private int MemberId;
        private String QRCode;
        private String StandardName;
        private String VarietyName;
        private int VarietyId;
        /**
         * VarietyItemName and the other Object-typed fields (GardenVariety, Address, Coordinate,
         * Remark) accept any value type and may be null; callers must check the runtime type or
         * use toString before treating them as text.
         */
        private Object VarietyItemName;
        private int VarietyItemId;
        private String FormName;
        private int FormId;
        private String PlantName;
        private int PlantId;
        /**
         * IsFollowFirstParty, WithTax, AuthStatus and IsPublish are plain int codes, not booleans;
         * nothing in this class maps their values to meanings.
         */
        private int IsFollowFirstParty;
        private int WithTax;
        private int Quantity;
        /**
         * SailPrice and CentimetrePrice are whole ints, so a price with a fractional part cannot
         * be held here without changing the type.
         */
        private int SailPrice;
        private int CentimetrePrice;
        private String GardenName;
        private int GardenId;
        private Object GardenVariety;
        /**
         * Area is an int as well and is stored as given, with no unit or range check.
         */
        private int Area;
        private String Province;
        private String City;
        private String District;
        private Object Address;
        private Object Coordinate;
        private String Contact;
        private String ContactPhone;
        private int AuthStatus;
        private int IsPublish;
        private Object Remark;
        /**
         * CreateTime stays a raw String; nothing here parses it, so its format is whatever was
         * set.
         */
        private String CreateTime;
        /**
         * listImage, unlike its siblings, starts in lower case; keep that spelling if field names
         * must match the input keys.
         */
        private List<ListImageBean> listImage;
        /**
         * SeedData is null until set; each entry pairs a property with its value and unit.
         */
        private List<SeedDataBean> SeedData;

        public int getSeedId() {
            return SeedId;
        }

        public void setSeedId(int SeedId) {
            this.SeedId = SeedId;
        }

        public int getMemberId() {
            return MemberId;
        }

        public void setMemberId(int MemberId) {
            this.MemberId = MemberId;
        }

        public String getQRCode() {
            return QRCode;
        }

        public void setQRCode(String QRCode) {
            this.QRCode = QRCode;
        }

        public String getStandardName() {
            return StandardName;
        }

        public void setStandardName(String StandardName) {
            this.StandardName = StandardName;
        }

        public String getVarietyName() {
            return VarietyName;
        }

        public void setVarietyName(String VarietyName) {
            this.VarietyName = VarietyName;
        }

        public int getVarietyId() {
            return VarietyId;
        }

        public void setVarietyId(int VarietyId) {
            this.VarietyId = VarietyId;
        }

        public Object getVarietyItemName() {
            return VarietyItemName;
        }

        public void setVarietyItemName(Object VarietyItemName) {
            this.VarietyItemName = VarietyItemName;
        }

        public int getVarietyItemId() {
            return VarietyItemId;
        }

        public void setVarietyItemId(int VarietyItemId) {
            this.VarietyItemId = VarietyItemId;
        }

        public String getFormName() {
            return FormName;
        }

        public void setFormName(String FormName) {
            this.FormName = FormName;
        }

        public int getFormId() {
            return FormId;
        }

        public void setFormId(int FormId) {
            this.FormId = FormId;
        }

        public String getPlantName() {
            return PlantName;
        }

        public void setPlantName(String PlantName) {
            this.PlantName = PlantName;
        }

        public int getPlantId() {
            return PlantId;
        }

        public void setPlantId(int PlantId) {
            this.PlantId = PlantId;
        }

        public int getIsFollowFirstParty() {
            return IsFollowFirstParty;
        }

        public void setIsFollowFirstParty(int IsFollowFirstParty) {
            this.IsFollowFirstParty = IsFollowFirstParty;
        }

        public int getWithTax() {
            return WithTax;
        }

        public void setWithTax(int WithTax) {
            this.WithTax = WithTax;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public int getSailPrice() {
            return SailPrice;
        }

        public void setSailPrice(int SailPrice) {
            this.SailPrice = SailPrice;
        }

        public int getCentimetrePrice() {
            return CentimetrePrice;
        }

        public void setCentimetrePrice(int CentimetrePrice) {
            this.CentimetrePrice = CentimetrePrice;
        }

        public String getGardenName() {
            return GardenName;
        }

        public void setGardenName(String GardenName) {
            this.GardenName = GardenName;
        }

        public int getGardenId() {
            return GardenId;
        }

        public void setGardenId(int GardenId) {
            this.GardenId = GardenId;
        }

        public Object getGardenVariety() {
            return GardenVariety;
        }

        public void setGardenVariety(Object GardenVariety) {
            this.GardenVariety = GardenVariety;
        }

        public int getArea() {
            return Area;
        }

        public void setArea(int Area) {
            this.Area = Area;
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

        public Object getAddress() {
            return Address;
        }

        public void setAddress(Object Address) {
            this.Address = Address;
        }

        public Object getCoordinate() {
            return Coordinate;
        }

        public void setCoordinate(Object Coordinate) {
            this.Coordinate = Coordinate;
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

        public int getAuthStatus() {
            return AuthStatus;
        }

        public void setAuthStatus(int AuthStatus) {
            this.AuthStatus = AuthStatus;
        }

        public int getIsPublish() {
            return IsPublish;
        }

        public void setIsPublish(int IsPublish) {
            this.IsPublish = IsPublish;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public List<ListImageBean> getListImage() {
            return listImage;
        }

        public void setListImage(List<ListImageBean> listImage) {
            this.listImage = listImage;
        }

        public List<SeedDataBean> getSeedData() {
            return SeedData;
        }

        public void setSeedData(List<SeedDataBean> SeedData) {
            this.SeedData = SeedData;
        }

        /**
         * One image entry of a record. ImagePath and WxServerId are Strings, while AppImagePath,
         * ImageName, ImageType and Tree are Object, so those four take any value type and need a
         * cast before use.
         */
        public static class ListImageBean {

            private int ImageId;
            private String WxServerId;
            /**
             * TreeId is carried by each image separately from the enclosing record's SeedId; this
             * class does not check that the two agree.
             */
            private int TreeId;
            private String ImagePath;
            private Object AppImagePath;
            private Object ImageName;
            private Object ImageType;
            private Object Tree;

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

            public int getTreeId() {
                return TreeId;
            }

            public void setTreeId(int TreeId) {
                this.TreeId = TreeId;
            }

            public String getImagePath() {
                return ImagePath;
            }

            public void setImagePath(String ImagePath) {
                this.ImagePath = ImagePath;
            }

            public Object getAppImagePath() {
                return AppImagePath;
            }

            public void setAppImagePath(Object AppImagePath) {
                this.AppImagePath = AppImagePath;
            }

            public Object getImageName() {
                return ImageName;
            }

            public void setImageName(Object ImageName) {
                this.ImageName = ImageName;
            }

            public Object getImageType() {
                return ImageType;
            }

            public void setImageType(Object ImageType) {
                this.ImageType = ImageType;
            }

            public Object getTree() {
                return Tree;
            }

            public void setTree(Object Tree) {
                this.Tree = Tree;
            }
        }

        /**
         * One property row of a record: PropertyId and PropertyName identify the property,
         * ValueName holds its value as text and Unit its unit, all stored as given with no
         * conversion.
         */
        public static class SeedDataBean {

            /**
             * SeedId repeats on every row, so a row keeps its link to a record even when it is
             * taken out of the enclosing list.
             */
            private int SeedId;
            private int PropertyId;
            private String PropertyName;
            private String ValueName;
            private String Unit;

            public int getSeedId() {
                return SeedId;
            }

            public void setSeedId(int SeedId) {
                this.SeedId = SeedId;
            }

            public int getPropertyId() {
                return PropertyId;
            }

            public void setPropertyId(int PropertyId) {
                this.PropertyId = PropertyId;
            }

            public String getPropertyName() {
                return PropertyName;
            }

            public void setPropertyName(String PropertyName) {
                this.PropertyName = PropertyName;
            }

            public String getValueName() {
                return ValueName;
            }

            public void setValueName(String ValueName) {
                this.ValueName = ValueName;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }
        }
    }
}
