package com.zennerel.app.broker.bean;

/**
 * Request body of /Api/AgentTag/GetList (签约经纪人), paged.
 */
public class BrokerVipReq {
}
