package com.zennerel.app.broker.bean;

import java.io.Serializable;

/**
 * Signed brokers from /Api/AgentTag/GetList. A Bean is passed to EnterpriseActivity as the
 * Serializable extra "BrokerVipBean".
 */
public class BrokerVipResp {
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
