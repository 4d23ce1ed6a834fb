/*
 * Models a response as a success flag, a message and a list of property definitions, each giving
 * an id, a name, a unit, a required flag and a form id. No method here interprets those values;
 * callers read the raw fields.
 */
package com.zennerel.app.product.bean;

import java.util.List;

public class SpecConditionResp {

    private boolean success;
    private String msg;
    /**
     * Can be null; check it together with isSuccess before iterating.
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

    @Override
    public String toString() {
        return "SpecConditionResp{" +
                "success=" + success +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One property definition. Its PropertyId is an int, like SaveTreeReq.SpecBean.PropertyId.
     */
    public static class DataBean {

        private int PropertyId;
        private String PropertyName;
        private String Unit;
        /**
         * Held as a raw int with no boolean helper, so callers must compare it themselves.
         */
        private int Required;
        /**
         * FormId is an int, the same type as the form id sent in PublishSeedSpecReq.
         */
        private int FormId;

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

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public int getFormId() {
            return FormId;
        }

        public void setFormId(int FormId) {
            this.FormId = FormId;
        }

        public int getRequired() {
            return Required;
        }

        public void setRequired(int Required) {
            this.Required = Required;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "PropertyId=" + PropertyId +
                    ", PropertyName='" + PropertyName + '\'' +
                    ", Unit='" + Unit + '\'' +
                    ", FormId=" + FormId +
                    ", Required=" + Required +
                    '}';
        }
    }
}
