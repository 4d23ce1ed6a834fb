package com.zennerel.app.about.bean;

/**
 * Request body of /Api/Help/GetDetail.
 */
public class HelpDetailReq {
}
