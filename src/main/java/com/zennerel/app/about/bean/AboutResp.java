package com.zennerel.app.about.bean;

/**
 * Response of /Api/About/GetDetail: the about-us title and text, shown as GrabAboutInfoActivity shows its pages.
 */
public class AboutResp extends GrabAboutInfoResp {
}
