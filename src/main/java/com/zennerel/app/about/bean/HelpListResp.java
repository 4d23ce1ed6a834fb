package com.zennerel.app.about.bean;

/**
 * One page of help entries from /Api/Help/GetList.
 */
public class HelpListResp {
}
