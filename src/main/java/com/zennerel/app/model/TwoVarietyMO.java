/*
 * LitePal row pairing a variety id with a JSON string, shaped like FormMO and PlantWayMO. The copy
 * constructor reads both values through the source's getters, and the no-argument constructor
 * leaves dataJson null.
 */
package com.zennerel.app.model;

import org.litepal.crud.DataSupport;

/*
* 2级级品种点位表
* */
public class TwoVarietyMO extends DataSupport {

    /**
     * These field names are the stored column names, so renaming one changes the table.
     */
    private int VarietyId;
    private String dataJson;

    public TwoVarietyMO() {
    }

    public TwoVarietyMO(TwoVarietyMO TwoVarietyMo) {
        VarietyId = TwoVarietyMo.getVarietyId();
        dataJson = TwoVarietyMo.getDataJson();
    }

    public TwoVarietyMO(int varietyId, String dataJson) {
        VarietyId = varietyId;
        this.dataJson = dataJson;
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

    @Override
    public String toString() {
        return "TwoVarietyMO{" +
                "VarietyId=" + VarietyId +
                ", dataJson='" + dataJson + '\'' +
                '}';
    }
}
