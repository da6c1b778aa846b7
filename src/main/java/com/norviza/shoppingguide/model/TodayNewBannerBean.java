/*
 * Holds a today-new banner's image address and the link it opens, read-only.
 */
package com.norviza.shoppingguide.model;

/**
 * 今日新品广告
 */
public class TodayNewBannerBean {

    private String image;
    private String link;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
