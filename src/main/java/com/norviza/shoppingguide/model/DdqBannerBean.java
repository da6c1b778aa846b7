/*
 * Holds a banner's image url and the link it opens, read-only.
 */
package com.norviza.shoppingguide.model;

/**
 * Ddq广告
 */
public class DdqBannerBean {

    private String url;
    private String link;

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return link;
    }
}
