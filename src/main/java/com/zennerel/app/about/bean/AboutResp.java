package com.zennerel.app.about.bean;

/**
 * Response of /Api/About/GetDetail: the about-us text.
 */
public class AboutResp {
}
