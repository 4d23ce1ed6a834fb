/*
 * Holds a shopping-cart list result as plain mutable getters and setters: a success flag, a
 * message, a hasMore flag and a list of DataBean entries. Each DataBean carries one cart entry:
 * ids, quantity, SailPrice, location strings, image path and a list of SpecDataBean property rows,
 * plus a selection flag. No method does more than read or write its own field, so nothing is
 * validated or defaulted. List and String fields stay null until set, ints start at 0 and booleans
 * at false.
 */
package com.zennerel.app.main.shoppingcart.bean;

import java.util.List;

public class ShopCartListResp {

    /**
     * Starts as false. It is read through isHasMore, because the boolean getter puts "is" in front
     * of the field name.
     */
    private boolean hasMore;
    private boolean success;
    private String msg;

    /**
     * Null until setData is called. setData stores the given list reference and getData returns
     * that same reference, so a change made through either list is seen by both.
     */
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
     * One cart entry. Each field has a matching getter and setter that only copy the value in or
     * out.
     */
    public static class DataBean {
        /**
         * Kept as raw text, and no parsing or formatting of the time is done here.
         */
        private String CreateTime;
        private int SeedId;
        private String ImagePath;
        private int Quantity;
        /**
         * Held as an int, so only whole values fit. Unlike most fields in this class it has no
         * getter or setter logic beyond a plain copy.
         */
        private int SailPrice;
        private String City;
        private String District;
        private String QRCode;
        private String FormName;
        private String PlantName;
        /**
         * Typed as Object, unlike the other name fields. A caller must cast it or call toString
         * before treating it as text.
         */
        private Object GardenName;
        private String Province;
        /**
         * Separate from SeedId. Nothing in this class links the two ids or checks that they agree.
         */
        private int ShopCartId;
        /**
         * Starts as false. Its accessors are isSelected and setSelected, and they drop the field's
         * own "is" prefix from the setter name.
         */
        private boolean isSelected;

        /**
         * Null until setSpecData is called, and it stores the list reference as given, without a
         * copy.
         */
        private List<SpecDataBean> SpecData;
        private String VarietyName;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getShopCartId() {
            return ShopCartId;
        }

        public void setShopCartId(int ShopCartId) {
            this.ShopCartId = ShopCartId;
        }

        public int getSeedId() {
            return SeedId;
        }

        public void setSeedId(int SeedId) {
            this.SeedId = SeedId;
        }

        public String getVarietyName() {
            return VarietyName;
        }

        public void setVarietyName(String VarietyName) {
            this.VarietyName = VarietyName;
        }

        public String getQRCode() {
            return QRCode;
        }

        public void setQRCode(String QRCode) {
            this.QRCode = QRCode;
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

        public Object getGardenName() {
            return GardenName;
        }

        public void setGardenName(Object GardenName) {
            this.GardenName = GardenName;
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

        public int getSailPrice() {
            return SailPrice;
        }

        public void setSailPrice(int SailPrice) {
            this.SailPrice = SailPrice;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String ImagePath) {
            this.ImagePath = ImagePath;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        /**
         * The return type is written as DataBean.SpecDataBean. It is the same nested type as the
         * field, just spelled with its outer class.
         */
        public List<DataBean.SpecDataBean> getSpecData() {
            return SpecData;
        }

        public void setSpecData(List<DataBean.SpecDataBean> SpecData) {
            this.SpecData = SpecData;
        }

        /**
         * One property row of an entry: a PropertyName, a ValueName and a Unit, all free text.
         */
        public static class SpecDataBean {
            /**
             * Repeated on each row and independent of the enclosing DataBean's SeedId. No code
             * here checks that the two match.
             */
            private int SeedId;
            private String PropertyName;
            private String ValueName;
            private String Unit;

            public int getSeedId() {
                return SeedId;
            }

            public void setSeedId(int SeedId) {
                this.SeedId = SeedId;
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
