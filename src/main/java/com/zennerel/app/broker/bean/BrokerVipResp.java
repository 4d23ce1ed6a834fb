/*
 * One page of signed brokers. success and msg give the outcome, hasMore tells the list whether
 * another page exists, and data holds the brokers. setMsg lets BrokerVipPresenter build a failed
 * answer with only msg set. Bean is Serializable so that BrokerVipActivity can put a whole row
 * into an Intent extra.
 */
package com.zennerel.app.broker.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Signed brokers from /Api/AgentTag/GetList. A Bean is passed to EnterpriseActivity as the
 * Serializable extra "BrokerVipBean".
 */
public class BrokerVipResp {
    private boolean success;
    private String msg;
    private boolean hasMore;
    private List<Bean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public List<Bean> getData() {
        return data;
    }

    /**
     * Every field here is an int or a String, which keeps the Bean serializable when it is passed
     * in an Intent.
     */
    public static class Bean implements Serializable {
        private int MemberId;
        private String MemberName;
        private String MemberPhone;
        private String EnterpriseBiz;
        private String EnterpriseAddr;

        public int getMemberId() {
            return MemberId;
        }

        public String getMemberName() {
            return MemberName;
        }

        public String getMemberPhone() {
            return MemberPhone;
        }

        public String getEnterpriseBiz() {
            return EnterpriseBiz;
        }

        public String getEnterpriseAddr() {
            return EnterpriseAddr;
        }
    }
}
