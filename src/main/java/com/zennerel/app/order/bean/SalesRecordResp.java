/*
 * Holds one page of sales records: an envelope with hasMore, success, msg and a list of DataBean
 * rows. Each row carries order, seedling, garden, tree-count, price, status and image fields, plus
 * a list of Spec property entries. The types are plain mutable containers with getters and setters
 * only, so nothing is validated or computed.
 */
package com.zennerel.app.order.bean;

import java.util.List;

public class SalesRecordResp {

    /**
     * Defaults to false, so an instance never filled reads as having no further page.
     */
    private boolean hasMore;
    private boolean success;
    private String msg;
    /**
     * Null until setData runs; the getter returns the same list reference, not a copy.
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
     * Row type; unlike OrderListResp.DataBean it has TreeCount instead of Quantity, and a double
     * TreePrice.
     */
    public static class DataBean {

        private int OrderId;
        private int SeedId;
        private String GardenName;
        private String VarietyName;
        private int TreeCount;
        private String GardenAddress;
        /**
         * A double, so a fractional price such as 12.5 fits here, whereas the int TreePrice fields
         * of OrderListResp and OrderDetailResp cannot hold it; decimal fractions like 0.1 are
         * stored as binary approximations, so compare or sum them with that in mind.
         */
        private double TreePrice;
        /**
         * Raw int status with no mapping in this class; it defaults to 0 when unset.
         */
        private int OrderStatus;
        private String ImagePath;
        private List<Spec> listSpec;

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

        public int getTreeCount() {
            return TreeCount;
        }

        public void setTreeCount(int TreeCount) {
            this.TreeCount = TreeCount;
        }

        public String getGardenAddress() {
            return GardenAddress;
        }

        public void setGardenAddress(String GardenAddress) {
            this.GardenAddress = GardenAddress;
        }

        public double getTreePrice() {
            return TreePrice;
        }

        public void setTreePrice(double TreePrice) {
            this.TreePrice = TreePrice;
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

        public List<Spec> getListSpec() {
            return listSpec;
        }

        public void setListSpec(List<Spec> listSpec) {
            this.listSpec = listSpec;
        }

        /**
         * Named Spec rather than ListSpecBean, but it has the same four fields as the spec entries
         * in OrderListResp and OrderDetailResp; it is still a distinct type, so lists of it cannot
         * be assigned to theirs.
         */
        public static class Spec {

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

            public void setPropertyName(String propertyName) {
                PropertyName = propertyName;
            }

            public String getValueName() {
                return ValueName;
            }

            public void setValueName(String valueName) {
                ValueName = valueName;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String unit) {
                Unit = unit;
            }
        }
    }
}
