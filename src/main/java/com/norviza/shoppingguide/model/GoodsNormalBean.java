/*
 * Holds one goods as read from the server, exposed through getters only; ApiClient's goods calls
 * produce lists of it. BrowseHelper.save copies every field except is_tmall into a footprint row,
 * and the link is what openGoods opens.
 */
package com.norviza.shoppingguide.model;

/**
 * 商品
 */
public class GoodsNormalBean {

    private String id;
    private String title;
    private String image;
    private double price;
    private double coupon_value;
    private String sell_num;
    private int is_tmall;
    private int is_video;
    private String link;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public int getIs_video() {
        return is_video;
    }

    public String getLink() {
        return link;
    }
}
