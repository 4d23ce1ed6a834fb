/*
 * LitePal row holding one member's save request as two JSON strings, a request and a description,
 * plus an error code and a tag. The three-argument constructor puts a fixed status text into
 * errCode, so errCode carries a status string as well as errors. The no-argument constructor
 * leaves errCode null, and setErrCode can replace either value later.
 */
package com.zennerel.app.model;

import org.litepal.crud.DataSupport;

/**
 * 保存手动标树
 */
public class SaveTreeMO extends DataSupport {

    private int memberId; //会员id
    private String reqJsonStr; //请求的json串
    private String descJsonStr; //描述json串

    private String errCode; //错误码

    private String tag; //通用tag

    public SaveTreeMO() {
    }

    public SaveTreeMO(int memberId, String reqJsonStr, String descJsonStr) {
        this.memberId = memberId;
        this.reqJsonStr = reqJsonStr;
        this.descJsonStr = descJsonStr;
        // tag is not set by this constructor and stays null until setTag is called.
        this.errCode = "等待同步"; //代表等待同步
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getReqJsonStr() {
        return reqJsonStr;
    }

    public void setReqJsonStr(String reqJsonStr) {
        this.reqJsonStr = reqJsonStr;
    }

    public String getDescJsonStr() {
        return descJsonStr;
    }

    public void setDescJsonStr(String descJsonStr) {
        this.descJsonStr = descJsonStr;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Both JSON strings are printed in full, so these log lines can be long.
        return "SaveTreeMO{" +
                "memberId=" + memberId +
                ", reqJsonStr='" + reqJsonStr + '\'' +
                ", descJsonStr='" + descJsonStr + '\'' +
                ", errCode='" + errCode + '\'' +
                ", tag='" + tag + '\'' +
                '}';
    }
}
