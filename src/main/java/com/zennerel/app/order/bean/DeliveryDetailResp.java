/*
 * Holds the result of one delivery-bill detail lookup as plain mutable state: an outer envelope
 * with a success flag, a message and one DataBean. The DataBean carries the bill's garden,
 * seedling, quantity, contact and timing values, plus a list of ListImageBean entries. Every field
 * has a matching getter and setter and no other logic, so values change only through the setters
 * and nothing is checked, converted or derived on the way in or out.
 */
package com.zennerel.app.order.bean;

import java.util.List;

/**
 * 发货单详情响应数据
 *
 */
public class DeliveryDetailResp {

    /**
     * Stays null until setData runs, so reading getData().getBillNo() on a fresh instance throws
     * NullPointerException.
     */
    private DataBean data;
    /**
     * Defaults to false, so an instance that was never filled reads as unsuccessful.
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
     * Static nested class, so it can be created without an outer DeliveryDetailResp instance; its
     * fields keep their leading capitals, and the accessors use names such as getGardenId for
     * GardenId.
     */
    public static class DataBean {

        /**
         * GardenId, SeedId and Quantity are ints and default to 0 when never set, which cannot be
         * told apart from a real zero value.
         */
        private int GardenId;
        private int SeedId;
        private String GardenName;
        private String QrCode;
        private String StandardName;
        private String VarietyName;
        private int Quantity;
        private String SellTypeName;
        private String BillNo;
        private String Contacts;
        private String Mobile;
        /**
         * Kept as a raw String; no parsing or format check happens here.
         */
        private String SellTime;
        /**
         * Holds the list reference as given: getListImage returns that same list, so changes made
         * through it show up in this bean, and it is null when never set.
         */
        private List<ListImageBean> listImage;

        public int getGardenId() {
            return GardenId;
        }

        public void setGardenId(int GardenId) {
            this.GardenId = GardenId;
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

        public String getQrCode() {
            return QrCode;
        }

        public void setQrCode(String QrCode) {
            this.QrCode = QrCode;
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

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public String getSellTypeName() {
            return SellTypeName;
        }

        public void setSellTypeName(String SellTypeName) {
            this.SellTypeName = SellTypeName;
        }

        public String getBillNo() {
            return BillNo;
        }

        public void setBillNo(String BillNo) {
            this.BillNo = BillNo;
        }

        public String getContacts() {
            return Contacts;
        }

        public void setContacts(String Contacts) {
            this.Contacts = Contacts;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getSellTime() {
            return SellTime;
        }

        public void setSellTime(String SellTime) {
            this.SellTime = SellTime;
        }

        public List<ListImageBean> getListImage() {
            return listImage;
        }

        public void setListImage(List<ListImageBean> listImage) {
            this.listImage = listImage;
        }

        /**
         * A separate type from OrderDetailResp.DataBean.ListImageBean even though the fields
         * match, so a list of one cannot be assigned where a list of the other is expected without
         * copying each entry.
         */
        public static class ListImageBean {

            private int ImageId;
            private int TreeId;
            private String ImagePath;
            /**
             * AppImagePath, ImageName, ImageType and Tree are typed Object, so any value is
             * accepted and readers must check the runtime type before casting.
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
