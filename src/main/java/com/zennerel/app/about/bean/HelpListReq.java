package com.zennerel.app.about.bean;

/**
 * Request body of /Api/Help/GetList (常见问题), paged.
 */
public class HelpListReq {
}
