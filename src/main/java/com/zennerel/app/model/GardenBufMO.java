/*
 * LitePal row pairing a member id with a JSON string. It has a no-argument constructor, a
 * constructor that sets both values and plain accessors.
 */
package com.zennerel.app.model;

import org.litepal.crud.DataSupport;

/**
 * 我的果园首页数据缓存
 */

public class GardenBufMO extends DataSupport {

    /**
     * These field names become LitePal columns, so renaming one alters the table; dataJson stays
     * null after the no-argument constructor.
     */
    private int MemberId;
    private String dataJson;

    public GardenBufMO(int memberId, String dataJson) {
        MemberId = memberId;
        this.dataJson = dataJson;
    }

    public GardenBufMO() {
    }

    public int getMemberId() {
        return MemberId;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setMemberId(int memberId) {
        MemberId = memberId;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    @Override
    public String toString() {
        return "GardenBufMO{" +
                "MemberId=" + MemberId +
                ", dataJson='" + dataJson + '\'' +
                '}';
    }
}
