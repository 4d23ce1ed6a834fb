/*
 * LitePal row pairing a variety id with a JSON string, shaped like FormMO. The copy constructor
 * reads both values through the source's getters, so a null source throws NullPointerException.
 */
package com.zennerel.app.model;

import org.litepal.crud.DataSupport;

/**
 * 栽培方式数据库对象
 */
public class PlantWayMO extends DataSupport {

    /**
     * Stored columns take these field names; dataJson is null after the no-argument constructor.
     */
    private int VarietyId;
    private String dataJson;

    public PlantWayMO() {
    }

    public PlantWayMO(PlantWayMO plantWayMO) {
        VarietyId = plantWayMO.getVarietyId();
        dataJson = plantWayMO.getDataJson();
    }

    public PlantWayMO(int varietyId, String dataJson) {
        VarietyId = varietyId;
        this.dataJson = dataJson;
    }

    @Override
    public String toString() {
        return "PlantWayMO{" +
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
