/*
 * LitePal row that stores a JSON string under a variety id. The copy constructor takes only
 * VarietyId and dataJson from the source, reading them through its getters, so a null source
 * throws NullPointerException.
 */
package com.zennerel.app.model;

import org.litepal.crud.DataSupport;

/**
 * 栽培形式数据库对象
 */
public class FormMO extends DataSupport {

    /**
     * LitePal maps these field names to columns, so renaming one changes the stored table.
     */
    private int VarietyId;
    private String dataJson;

    public FormMO() {
    }

    public FormMO(FormMO formMO) {
        VarietyId = formMO.getVarietyId();
        dataJson = formMO.getDataJson();
    }

    public FormMO(int varietyId, String dataJson) {
        VarietyId = varietyId;
        this.dataJson = dataJson;
    }

    @Override
    public String toString() {
        return "FormMO{" +
                "VarietyId=" + VarietyId +
                ", dataJson='" + dataJson + '\'' +
                '}';
    }

    public int getVarietyId() {
        return VarietyId;
    }

    public void setVarietyId(int varietyId) {
        VarietyId = varietyId;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }
}
