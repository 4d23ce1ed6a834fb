/*
 * Holds one page of an order list: an envelope with hasMore, success, msg and a list of DataBean
 * rows. Each row carries order, seedling, garden, price, quantity and status fields, plus a list
 * of ListSpecBean property entries. The types are plain mutable containers. The one piece of logic
 * is isHaoMiao, which turns the integer HaoMiao field into a boolean by comparing it with 1.
 */
package com.zennerel.app.order.bean;

import java.util.List;

public class OrderListResp {

    /**
     * Defaults to false, so a response whose flag was never set reads as having no further page.
     */
    private boolean hasMore;
    private boolean success;
    private String msg;
    /**
     * Null until setData runs; getData hands back that same list reference rather than a copy.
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
     * Row type; its int fields default to 0 and its reference fields to null when a value is never
     * set.
     */
    public static class DataBean {

        private int OrderId;
        private int SeedId;
        private String GardenName;
        private String VarietyName;
        private String ImagePath;
        /**
         * Price, TreePrice and SailPrice are separate int fields with no relation enforced between
         * them, and Quantity and PurchaseQuantity are likewise independent.
         */
        private int Price;
        private int Quantity;
        private int TreePrice;
        private int SailPrice;
        /**
         * AvailableTime, Title and Supply are typed Object, so readers must check the runtime type
         * before casting.
         */
        private Object AvailableTime;
        private Object Title;
        private Object Supply;
        private int PurchaseId;
        /**
         * Spelled QRCode here, while DeliveryDetailResp and DeliveryRecordResp use QrCode; the
         * accessors follow the spelling, so this one is getQRCode.
         */
        private String QRCode;
        /**
         * Kept as a raw int; isHaoMiao and getHaoMiao give two views of the same value.
         */
        private int HaoMiao;
        private String FormName;
        private String PlantName;
        private int OrderStatus;
        private String GardenAddress;
        private int PurchaseQuantity;
        private List<ListSpecBean> listSpec;

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public int getSeedId() {
            return SeedId;
        }

        public void setSeedId(int SeedId) {
            this.SeedId = SeedId;
        }

        /**
         * True only when HaoMiao is exactly 1: a value of 1 gives true, while 0, 2 or -1 all give
         * false.
         */
        public boolean isHaoMiao() {
            return HaoMiao == 1;
        }

        public String getQRCode() {
            return QRCode;
        }

        public void setQRCode(String QRCode) {
            this.QRCode = QRCode;
        }

        public int getPurchaseId() {
            return PurchaseId;
        }

        public void setPurchaseId(int PurchaseId) {
            this.PurchaseId = PurchaseId;
        }

        public Object getSupply() {
            return Supply;
        }

        public void setSupply(Object Supply) {
            this.Supply = Supply;
        }

        public Object getTitle() {
            return Title;
        }

        public void setTitle(Object Title) {
            this.Title = Title;
        }

        public int getPurchaseQuantity() {
            return PurchaseQuantity;
        }

        public void setPurchaseQuantity(int purchaseQuantity) {
            PurchaseQuantity = purchaseQuantity;
        }

        public int getSailPrice() {
            return SailPrice;
        }

        public void setSailPrice(int sailPrice) {
            SailPrice = sailPrice;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int price) {
            Price = price;
        }

        public Object getAvailableTime() {
            return AvailableTime;
        }

        public void setAvailableTime(Object availableTime) {
            AvailableTime = availableTime;
        }

        public String getGardenName() {
            return GardenName;
        }

        public void setGardenName(String GardenName) {
            this.GardenName = GardenName;
        }

        public String getVarietyName() {
            return VarietyName;
        }

        public void setVarietyName(String VarietyName) {
            this.VarietyName = VarietyName;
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

        public int getTreePrice() {
            return TreePrice;
        }

        public void setTreePrice(int TreePrice) {
            this.TreePrice = TreePrice;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        /**
         * Returns the raw int, so callers can still tell apart values other than 0 and 1 that
         * isHaoMiao folds into false.
         */
        public int getHaoMiao() {
            return HaoMiao;
        }

        public void setHaoMiao(int HaoMiao) {
            this.HaoMiao = HaoMiao;
        }

        public String getGardenAddress() {
            return GardenAddress;
        }

        public void setGardenAddress(String GardenAddress) {
            this.GardenAddress = GardenAddress;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String ImagePath) {
            this.ImagePath = ImagePath;
        }

        public List<ListSpecBean> getListSpec() {
            return listSpec;
        }

        public void setListSpec(List<ListSpecBean> listSpec) {
            this.listSpec = listSpec;
        }

        /**
         * Same fields as OrderDetailResp.DataBean.ListSpecBean but a separate type, so entries
         * from one cannot be placed in a list of the other without copying.
         */
        public static class ListSpecBean {

            private String PropertyName;
            private String Unit;
            private String ValueName;
            private int SeedId;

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
