/*
 * Holds the result of a single order lookup: an envelope with success, msg and one DataBean. The
 * DataBean holds order, seedling, garden, status and price fields, plus two lists: listSpec of
 * property-value-unit entries and listImage of image entries. All types are plain mutable
 * containers whose getters return the stored values and references unchanged; nothing is
 * validated, converted or derived.
 */
package com.zennerel.app.order.bean;

import java.util.List;

public class OrderDetailResp {

    /**
     * Null until setData runs, so getData() must be checked before its fields are read.
     */
    private DataBean data;
    /**
     * False by default, so an instance never filled reads as a failed lookup.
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
     * Static nested type; int fields such as OrderId, Quantity and OrderStatus default to 0 when
     * never set, and the String, Object and List fields default to null.
     */
    public static class DataBean {

        private int OrderId;
        private int SeedId;
        private String VarietyName;
        private String GardenName;
        private int Quantity;
        /**
         * Stored as a raw int; this class has no mapping of its values to meanings.
         */
        private int OrderStatus;
        private String FormName;
        private String PlantName;
        /**
         * Typed Object, so it accepts any value and must be checked and cast by the reader.
         */
        private Object Supply;
        /**
         * SailPrice and TreePrice are ints here, whereas SalesRecordResp.DataBean stores TreePrice
         * as a double, so a fractional price such as 12.5 cannot be held here and values moved
         * between them need converting.
         */
        private int SailPrice;
        private int TreePrice;

        public int getSeedId() {
            return SeedId;
        }

        public void setSeedId(int seedId) {
            SeedId = seedId;
        }

        public String getVarietyName() {
            return VarietyName;
        }

        public void setVarietyName(String varietyName) {
            VarietyName = varietyName;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int quantity) {
            Quantity = quantity;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int orderId) {
            OrderId = orderId;
        }

        public String getGardenName() {
            return GardenName;
        }

        public void setGardenName(String gardenName) {
            GardenName = gardenName;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            OrderStatus = orderStatus;
        }

        public String getFormName() {
            return FormName;
        }

        public void setFormName(String formName) {
            FormName = formName;
        }

        public String getPlantName() {
            return PlantName;
        }

        public void setPlantName(String plantName) {
            PlantName = plantName;
        }

        public Object getSupply() {
            return Supply;
        }

        public void setSupply(Object supply) {
            Supply = supply;
        }

        public int getSailPrice() {
            return SailPrice;
        }

        public void setSailPrice(int sailPrice) {
            SailPrice = sailPrice;
        }

        public int getTreePrice() {
            return TreePrice;
        }

        public void setTreePrice(int treePrice) {
            TreePrice = treePrice;
        }

        /**
         * Declared after the accessors, but like every field it is null until its setter is
         * called; field order does not change default values.
         */
        private List<ListSpecBean> listSpec;

        /**
         * getListImage returns this same reference, so changes made through the returned list
         * alter this bean's contents.
         */
        private List<ListImageBean> listImage;

        public List<ListSpecBean> getListSpec() {
            return listSpec;
        }

        public void setListSpec(List<ListSpecBean> listSpec) {
            this.listSpec = listSpec;
        }

        public List<ListImageBean> getListImage() {
            return listImage;
        }

        public void setListImage(List<ListImageBean> listImage) {
            this.listImage = listImage;
        }

        /**
         * Each entry pairs a PropertyName with a ValueName and a Unit, for example "height", "120"
         * and "cm"; no format is imposed, and its own SeedId is not tied by any code here to the
         * enclosing DataBean's SeedId.
         */
        public static class ListSpecBean {

            private String PropertyName;
            private String Unit;
            private String ValueName;
            private int SeedId;

            public int getSeedId() {
                return SeedId;
            }

            public void setSeedId(int seedId) {
                SeedId = seedId;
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

        /**
         * Same fields as DeliveryDetailResp.DataBean.ListImageBean but a distinct type, so lists
         * of the two cannot be assigned to each other without copying.
         */
        public static class ListImageBean {

            private int ImageId;
            private int TreeId;
            private String ImagePath;
            /**
             * The four Object-typed fields accept any value, so readers must test the runtime type
             * before casting.
             */
            private Object AppImagePath;
            private Object ImageName;
            private Object ImageType;
            private String WxServerId;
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
    }
}
