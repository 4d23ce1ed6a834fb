package com.zennerel.app.about.bean;

/**
 * One help entry from /Api/Help/GetDetail.
 */
public class HelpDetailResp {
}
