/*
 * LitePal row that holds a JSON string under both a variety id and a form id. The copy constructor
 * reads all three values through the source's getters, and the no-argument constructor leaves
 * dataJson null.
 */
package com.zennerel.app.model;

import org.litepal.crud.DataSupport;

/**
 * 规格数据库对象
 */

public class SpecMO extends DataSupport {

    private int VarietyId;
    /**
     * With FormId beside VarietyId, a row is told apart by the pair of ids rather than by the
     * variety alone.
     */
    private int FormId;
    private String dataJson;

    public SpecMO() {
    }

    public SpecMO(SpecMO plantWayMO) {
        VarietyId = plantWayMO.getVarietyId();
        FormId = plantWayMO.getFormId();
        dataJson = plantWayMO.getDataJson();
    }

    public SpecMO(int varietyId, int formId, String dataJson) {
        VarietyId = varietyId;
        FormId = formId;
        this.dataJson = dataJson;
    }

    public int getVarietyId() {
        return VarietyId;
    }

    public void setVarietyId(int VarietyId) {
        this.VarietyId = VarietyId;
    }

    public int getFormId() {
        return FormId;
    }

    public void setFormId(int FormId) {
        this.FormId = FormId;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    @Override
    public String toString() {
        return "SpecMO{" +
                "VarietyId=" + VarietyId +
                ", FormId=" + FormId +
                ", dataJson='" + dataJson + '\'' +
                '}';
    }
}
