/*
 * Models a paged tree listing response: a success flag, a message, hasMore and a list of DataBean
 * rows. Each row carries display fields plus its own list of DataBean1 property entries. The
 * getters ending in 2, getPropertyInfo and getDspStr return a fixed placeholder text instead of
 * null when a value is missing. getPropertyInfo lets a caller pick one property out of a row by
 * part of its name.
 */
package com.zennerel.app.product.bean;

import java.util.List;

public class TreeListResp {

    private boolean hasMore;
    private boolean success;
    private String msg;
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
     * One listed tree. Where a field has a matching getter ending in 2, the plain getter still
     * returns null and only the 2 variant substitutes the placeholder, so code that must tell
     * missing from present should use the plain getter.
     */
    public static class DataBean {

        private int SeedId;
        private String QRCode;
        private String VarietyName;
        private String FormName;
        private String PlantName;
        private int Quantity;
        private String GardenName;
        /**
         * A long here, while VarietyRecommendResp.DataBean keeps SailPrice as an int, so moving a
         * value from this type into that one needs a cast.
         */
        private long SailPrice;
        private int AuthStatus;
        private String City;
        /**
         * Typed Object, so it holds whatever value was set and callers must check its runtime type
         * before using it.
         */
        private Object ImagePath;
        /**
         * The property entries that getPropertyInfo searches. The full constructor stores the
         * given list by reference.
         */
        private List<DataBean1> data;
        /**
         * The full constructor does not assign this, so it stays null unless setErrCode is called.
         */
        private String errCode;
        public DataBean(){}

        /**
         * Assigns every field except errCode. The list is kept as the same reference, so later
         * changes to it show through getData.
         */
        public DataBean(int seedId, String QRCode, String varietyName, String formName, String plantName, int quantity, String gardenName, long sailPrice, int authStatus, String city, Object imagePath, List<DataBean1> data) {
            SeedId = seedId;
            this.QRCode = QRCode;
            VarietyName = varietyName;
            FormName = formName;
            PlantName = plantName;
            Quantity = quantity;
            GardenName = gardenName;
            SailPrice = sailPrice;
            AuthStatus = authStatus;
            City = city;
            ImagePath = imagePath;
            this.data = data;
        }

        public int getSeedId() {
            return SeedId;
        }

        public void setSeedId(int SeedId) {
            this.SeedId = SeedId;
        }

        public String getQRCode() {
            return QRCode;
        }

        /**
         * Only null is replaced: a null QRCode yields the placeholder, while an empty string comes
         * back as an empty string.
         */
        public String getQRCode2() {
            if (QRCode == null){
                return "暂无";
            }else {
                return QRCode;
            }
        }

        public void setQRCode(String QRCode) {
            this.QRCode = QRCode;
        }

        public String getVarietyName() {
            return VarietyName;
        }

        public String getVarietyName2() {
            if (VarietyName == null){
                return "暂无";
            }else {
                return VarietyName;
            }
        }

        public void setVarietyName(String VarietyName) {
            this.VarietyName = VarietyName;
        }

        public String getFormName() {
            return FormName;
        }

        public String getFormName2() {
            if (FormName == null){
                return "暂无";
            }else {
                return FormName;
            }
        }

        public void setFormName(String FormName) {
            this.FormName = FormName;
        }

        public String getPlantName() {
            return PlantName;
        }

        public String getPlantName2() {
            if (PlantName == null){
                return "暂无";
            }else {
                return PlantName;
            }
        }

        public void setPlantName(String PlantName) {
            this.PlantName = PlantName;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public String getGardenName() {
            return GardenName;
        }

        public void setGardenName(String GardenName) {
            this.GardenName = GardenName;
        }

        public long getSailPrice() {
            return SailPrice;
        }

        public void setSailPrice(long SailPrice) {
            this.SailPrice = SailPrice;
        }

        public int getAuthStatus() {
            return AuthStatus;
        }

        public void setAuthStatus(int AuthStatus) {
            this.AuthStatus = AuthStatus;
        }

        public Object getImagePath() {
            return ImagePath;
        }

        public void setImagePath(Object ImagePath) {
            this.ImagePath = ImagePath;
        }

        public List<DataBean1> getData() {
            return data;
        }

        public void setData(List<DataBean1> data) {
            this.data = data;
        }

        public String getCity() {
            return City;
        }

        public String getErrCode() {
            return errCode;
        }

        public void setErrCode(String errCode) {
            this.errCode = errCode;
        }

        /**
         * Walks data in order, skips entries whose PropertyName is null and stops at the first
         * name that contains propName; if nothing matches, or data is empty, the placeholder is
         * returned. contains is case-sensitive: with entries "Height" and "Crown height" and
         * propName "height", only the second matches. data must be non-null, and a null propName
         * throws NullPointerException once an entry with a name is reached.
         */
        public String getPropertyInfo(String propName){
            String result = "暂无";
            for (DataBean1 bean : data){
                //用contains进行模糊匹配
                if (bean.getPropertyName() != null && bean.getPropertyName().contains(propName)){
                    // Joined with no separator, so ValueName "3" and Unit "m" give "3m".
                    result = bean.getValueName() + bean.getUnit();
                    break;
                }
            }
            return result;
        }

        /**
         * One property of a listed tree: a name, a value and a unit, with its own SeedId.
         */
        public static class DataBean1 {

            private int SeedId;
            private String PropertyName;
            private String ValueName;
            private String Unit;

            public DataBean1(){}

            public DataBean1(int seedId, String propertyName, String valueName, String unit) {
                SeedId = seedId;
                PropertyName = propertyName;
                ValueName = valueName;
                Unit = unit;
            }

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

            /**
             * Joins the name and value with the full-width colon from the literal. When ValueName
             * is null, the placeholder replaces value and unit together, so Unit is not shown. For
             * example, PropertyName "Height", ValueName "3" and Unit "m" give "Height：3m".
             */
            public String getDspStr(){
                if (ValueName == null){
                    return PropertyName + "："+"暂无";
                }else {
                    return PropertyName + "："+ValueName+Unit;
                }
            }
        }
    }
}
