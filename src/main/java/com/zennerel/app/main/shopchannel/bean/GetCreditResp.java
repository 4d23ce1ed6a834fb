/*
 * getData returns the parsed list as it is, and it may be null if the reply has no data; each row
 * exposes only a name and a score.
 */
package com.zennerel.app.main.shopchannel.bean;

import java.util.List;

/**
 * Credit deductions from Api/GrabOrder/GetCredit: who lost how many points.
 */
public class GetCreditResp {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String MemberName;
        private int Score;

        public String getMemberName() {
            return MemberName;
        }

        public int getScore() {
            return Score;
        }
    }
}
