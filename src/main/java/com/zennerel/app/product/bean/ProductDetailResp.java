/*
 * Models a product detail response as a success flag, a message and one nested record describing a
 * listed product, together with its image list and its property list. The nested record stores
 * several yes/no values as ints, and its helper methods turn them into booleans by testing for
 * exactly 1. The review status code feeds two parallel switches, one giving display text and one
 * giving a colour resource, which must stay in step. getSpecDesTxt joins the property list into a
 * single line of text by calling getDesTxt on each entry.
 */
package com.zennerel.app.product.bean;

import com.zennerel.app.R;

import java.util.List;

/**
 * 产品详情
 */

public class ProductDetailResp {

    /**
     * Payload of the response, reached only through getData and setData, so it can be null;
     * callers should check both isSuccess and null before reading it.
     */
    private DataBean data;
    private boolean success;
    /**
     * Message text that accompanies the success flag; nothing in this class reads it.
     */
    private String msg;

    @Override
    public String toString() {
        // Calls DataBean.toString, which in turn prints both nested lists, so logging this
        // response writes out every product field, image and property entry.
        return "ProductDetailResp{" +
                "data=" + data +
                ", success=" + success +
                ", msg='" + msg + '\'' +
                '}';
    }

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
     * Flat record of one product: ids paired with their display names, prices, stock quantity,
     * garden and location details, contact details, review state, creation time, and the image and
     * property lists. Flag fields are ints, and the boolean helpers count only 1 as true.
     */
    public static class DataBean {

        private int SeedId;
        private int MemberId;
        private String QRCode;
        private String StandardName;
        private String VarietyName;
        private int VarietyId;
        private String VarietyItemName;
        private int VarietyItemId;
        private String FormName;
        private int FormId;
        private String PlantName;
        private int PlantId;
        /**
         * Flag held as an int; IsFollowFirstParty() reports it as true only when the value is 1.
         */
        private int IsFollowFirstParty;
        /**
         * Flag held as an int; isContainTax() reports it as true only when the value is 1.
         */
        private int WithTax;
        private int Quantity;
        private double SailPrice;
        private double CentimetrePrice;
        private String GardenName;
        private int GardenId;
        private String GardenVariety;
        private int Area;
        private String Province;
        private String City;
        private String District;
        private String Address;
        private String Coordinate;
        private String Contact;
        private String ContactPhone;
        /**
         * Review status code: 0 and 1 have their own text and colour, while every other value is
         * shown as a failure; see getAuthStatusStr and getAuthStatusColor.
         */
        private int AuthStatus;
        /**
         * Has no setter and is read only through getAuthInfo, which turns null into an empty
         * string.
         */
        private String AuthInfo ;
        /**
         * Flag held as an int; isPublish() reports it as true only when the value is 1.
         */
        private int IsPublish;
        private String Remark;
        private String CreateTime;
        /**
         * Can be null when nothing has been set; callers must check before they iterate.
         */
        private List<ListImageBean> listImage;
        /**
         * Property rows read by getSpecDesTxt, which iterates this list without a null check, so
         * it must be non-null before that call.
         */
        private List<SeedDataBean> SeedData;

        /**
         * Stored apart from CreateTime and left out of toString; setting one of the two never
         * changes the other.
         */
        private String NewCreateTime;

        public String getNewCreateTime() {
            return NewCreateTime;
        }

        public void setNewCreateTime(String newCreateTime) {
            NewCreateTime = newCreateTime;
        }

        @Override
        public String toString() {
            // AuthInfo and NewCreateTime are not included in this output.
            return "DataBean{" +
                    "SeedId=" + SeedId +
                    ", MemberId=" + MemberId +
                    ", QRCode='" + QRCode + '\'' +
                    ", StandardName='" + StandardName + '\'' +
                    ", VarietyName='" + VarietyName + '\'' +
                    ", VarietyId=" + VarietyId +
                    ", VarietyItemName='" + VarietyItemName + '\'' +
                    ", VarietyItemId=" + VarietyItemId +
                    ", FormName='" + FormName + '\'' +
                    ", FormId=" + FormId +
                    ", PlantName='" + PlantName + '\'' +
                    ", PlantId=" + PlantId +
                    ", IsFollowFirstParty=" + IsFollowFirstParty +
                    ", WithTax=" + WithTax +
                    ", Quantity=" + Quantity +
                    ", SailPrice=" + SailPrice +
                    ", CentimetrePrice=" + CentimetrePrice +
                    ", GardenName='" + GardenName + '\'' +
                    ", GardenId=" + GardenId +
                    ", GardenVariety='" + GardenVariety + '\'' +
                    ", Area=" + Area +
                    ", Province='" + Province + '\'' +
                    ", City='" + City + '\'' +
                    ", District='" + District + '\'' +
                    ", Address=" + Address +
                    ", Coordinate='" + Coordinate + '\'' +
                    ", Contact='" + Contact + '\'' +
                    ", ContactPhone='" + ContactPhone + '\'' +
                    ", AuthStatus=" + AuthStatus +
                    ", IsPublish=" + IsPublish +
                    ", Remark=" + Remark +
                    ", CreateTime='" + CreateTime + '\'' +
                    ", listImage=" + listImage +
                    ", SeedData=" + SeedData +
                    '}';
        }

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

        /**
         * Returning an empty string in place of null keeps the failure text in getAuthStatusStr
         * readable: with AuthInfo null, status 2 yields the failure label with empty parentheses
         * rather than the word null inside them.
         */
        public String getAuthInfo() {
            return AuthInfo==null?"":AuthInfo;
        }

        public String getVarietyItemName() {
            return VarietyItemName;
        }

        public void setVarietyItemName(String VarietyItemName) {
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

        /**
         * Returns the raw int. The boolean accessor IsFollowFirstParty() differs from this name
         * only by its prefix, so make sure you call the one you mean.
         */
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

        /**
         * Compares with exactly 1, so 0, 2 and -1 all give false.
         */
        public boolean isContainTax() {
            return WithTax == 1;
        }

        /**
         * Boolean view of IsPublish; getIsPublish returns the raw int.
         */
        public boolean isPublish() {
            return IsPublish == 1;
        }

        /**
         * Method whose name matches the field but which returns a boolean: true only when the
         * field is 1.
         */
        public boolean IsFollowFirstParty() {
            return IsFollowFirstParty == 1;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public double getSailPrice() {
            return SailPrice;
        }

        public void setSailPrice(double SailPrice) {
            this.SailPrice = SailPrice;
        }

        public double getCentimetrePrice() {
            return CentimetrePrice;
        }

        public void setCentimetrePrice(double CentimetrePrice) {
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

        public String getGardenVariety() {
            return GardenVariety;
        }

        public void setGardenVariety(String GardenVariety) {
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

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getCoordinate() {
            return Coordinate;
        }

        public void setCoordinate(String Coordinate) {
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

        /**
         * Maps the status code to a label. 0 gives the not-reviewed text and 1 gives the success
         * text. 2 and any other value, such as -1 or 7, give the failure text with AuthInfo in
         * parentheses; for example, AuthInfo "blurred photo" gives the failure label followed by
         * (blurred photo).
         */
        public String getAuthStatusStr() {
            String txt = "";
            switch (AuthStatus) {
                case 0:
                    txt = "未审核";
                    break;
                case 1:
                    txt = "审核成功";
                    break;
                case 2:
                    txt = "审核失败(" + getAuthInfo() + ")";
                    break;
                // Any unlisted code falls through to the same failure text as 2, so a new status
                // code shows up as a failure until it is given its own case.
                default:
                    txt = "审核失败(" + getAuthInfo() + ")";
                    break;
            }
            return txt;
        }

        /**
         * Picks the colour resource for the status label. It starts from red, switches to pink for
         * 0 and to green for 1, and leaves red for 2 and every other code, so each failure label
         * in getAuthStatusStr gets red. If you change one switch, change the other to match.
         */
        public int getAuthStatusColor() {
            int txtResId = R.color.font_red;
            switch (AuthStatus) {
                case 0:
                    txtResId = R.color.font_pink;
                    break;
                case 1:
                    txtResId = R.color.font_green;
                    break;
            }
            return txtResId;
        }

        /**
         * True only for status 1, the same code that gets the success label and the green colour.
         */
        public boolean isAuditPass() {
            return AuthStatus == 1;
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

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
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
         * Builds the spec summary by appending each row's getDesTxt followed by one space. Two
         * rows, (Height, 150, cm) and (Width, 80, cm), give "Height:150cm Width:80cm " with a
         * trailing space. An empty list gives an empty string.
         */
        public String getSpecDesTxt() {
            StringBuffer sb = new StringBuffer();
            // A null SeedData throws a NullPointerException at this point, so the list must be set
            // first.
            for (SeedDataBean bean : SeedData) {
                sb.append(bean.getDesTxt() + " ");
            }
            return sb.toString();
        }

        /**
         * One image attached to the product: its numeric id, a server id string, the owning
         * record's id, a path, and four further fields that are left untyped.
         */
        public static class ListImageBean {
            private int ImageId;
            private String WxServerId;
            private int TreeId;
            private String ImagePath;
            /**
             * These four fields are declared as Object, so callers must check the runtime type or
             * cast before they use the value.
             */
            private Object AppImagePath;
            private Object ImageName;
            private Object ImageType;
            private Object Tree;

            @Override
            public String toString() {
                return "ListImageBean{" +
                        "ImageId=" + ImageId +
                        ", WxServerId='" + WxServerId + '\'' +
                        ", TreeId=" + TreeId +
                        ", ImagePath='" + ImagePath + '\'' +
                        ", AppImagePath=" + AppImagePath +
                        ", ImageName=" + ImageName +
                        ", ImageType=" + ImageType +
                        ", Tree=" + Tree +
                        '}';
            }

            public int getImageId() {
                return ImageId;
            }

            public void setImageId(int ImageId) {
                this.ImageId = ImageId;
            }

            public String getWxServerId() {
                return WxServerId;
            }

            public void setWxServerId(String wxServerId) {
                WxServerId = wxServerId;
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
         * One property row of the product: property id and name, its value as text, and the unit.
         */
        public static class SeedDataBean {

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

            public String getDesTxt() {
                // Joins the parts as name, colon, value and unit, with no space before the unit:
                // (Height, 150, cm) gives "Height:150cm". Because this is string concatenation,
                // any null part appears as the text null.
                return PropertyName + ":" + ValueName + Unit;
            }

            @Override
            public String toString() {
                return "SeedDataBean{" +
                        "SeedId=" + SeedId +
                        ", PropertyId=" + PropertyId +
                        ", PropertyName='" + PropertyName + '\'' +
                        ", ValueName='" + ValueName + '\'' +
                        ", Unit='" + Unit + '\'' +
                        '}';
            }
        }
    }
}
