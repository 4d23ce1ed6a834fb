/*
 * Plain holder of share data; the page fills it through setters.
 */
package com.zennerel.app.entity;

/**
 * What a page hands to the share screen: title, text, links and the image to show.
 */
public class ShareInfo {

    private String title;
    private String text;
    /**
     * In this class, url, titleUrl and site have setters but no getters.
     */
    private String url;
    private String titleUrl;
    private String site;
    private String siteUrl;
    /**
     * Address of the image shown with the share.
     */
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
