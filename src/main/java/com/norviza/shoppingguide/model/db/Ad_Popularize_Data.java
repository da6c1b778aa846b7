/*
 * Holds an ad's image url and link, read-only through getters.
 */
package com.norviza.shoppingguide.model.db;

/**
 * 广告
 */
public class Ad_Popularize_Data {

    private String img_url;
    private String link;

    public String getImg_url() {
        return img_url;
    }

    public String getLink() {
        return link;
    }
}
