/*
 * Holds one page of delivery records: an envelope with hasMore, success, msg and a list of
 * DataBean rows, each row a flat summary with a single ImagePath and a SellId. It is a plain
 * mutable container with only getters and setters. The hasMore flag is the only paging signal
 * stored here, and the list reference is handed back exactly as it was set.
 */
package com.zennerel.app.order.bean;

import java.util.List;

public class DeliveryRecordResp {

    /**
     * Defaults to false, so a response whose flag was never set reads as the last page.
     */
    private boolean hasMore;
    private boolean success;
    private String msg;
    /**
     * Null, not empty, until setData is called, so iterating getData() on a fresh instance throws
     * NullPointerException.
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
     * Unlike DeliveryDetailResp.DataBean, a row carries one ImagePath string rather than an image
     * list, and a Receiver in place of Contacts and Mobile.
     */
    public static class DataBean {

        private String GardenName;
        private String VarietyName;
        private String SellTypeName;
        private String QrCode;
        private int Quantity;
        private String ImagePath;
        private String SellTime;
        private String Receiver;
        /**
         * An int, so it reads as 0 when the value was never set.
         */
        private int SellId;

        public int getSellId() {
            return SellId;
        }

        public void setSellId(int sellId) {
            SellId = sellId;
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

        public String getSellTypeName() {
            return SellTypeName;
        }

        public void setSellTypeName(String SellTypeName) {
            this.SellTypeName = SellTypeName;
        }

        public String getQrCode() {
            return QrCode;
        }

        public void setQrCode(String QrCode) {
            this.QrCode = QrCode;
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

        public String getSellTime() {
            return SellTime;
        }

        public void setSellTime(String SellTime) {
            this.SellTime = SellTime;
        }

        public String getReceiver() {
            return Receiver;
        }

        public void setReceiver(String receiver) {
            Receiver = receiver;
        }
    }
}
