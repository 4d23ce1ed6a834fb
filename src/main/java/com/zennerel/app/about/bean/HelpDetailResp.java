package com.zennerel.app.about.bean;

/**
 * One help entry from /Api/Help/GetDetail: its question as the title and its answer as the content.
 */
public class HelpDetailResp extends GrabAboutInfoResp {
}
