/*
 * Holds one footprint row as read back by BrowseHelper.getAll, with constructor arguments in the
 * order of the table's columns. The overdue flag decides which group RecBrowseGoodsListAdapter
 * puts the record in. It is the only field that can change after construction.
 */
package com.norviza.shoppingguide.model.db;

/**
 * 足迹:浏览过的商品。overdue 为0表示服务器已没有该商品(失效),否则为1
 */
public class Foot_Goods_Local {

    private String goods_id;
    private String title;
    private String pic;
    private double price;
    private double coupon_value;
    private String sell_num;
    private int is_video;
    private String link;
    /**
     * Epoch milliseconds of the last view, as written by BrowseHelper.save.
     */
    private long browsing_time;
    /**
     * Set to 1 after each save; 0 marks the record invalid and eligible for deleteInvalid.
     */
    private int overdue;

    public Foot_Goods_Local(String goods_id, String title, String pic, double price, double coupon_value,
                            String sell_num, int is_video, String link, long browsing_time, int overdue) {
        this.goods_id = goods_id;
        this.title = title;
        this.pic = pic;
        this.price = price;
        this.coupon_value = coupon_value;
        this.sell_num = sell_num;
        this.is_video = is_video;
        this.link = link;
        this.browsing_time = browsing_time;
        this.overdue = overdue;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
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

    public int getIs_video() {
        return is_video;
    }

    public String getLink() {
        return link;
    }

    public long getBrowsing_time() {
        return browsing_time;
    }

    public int getOverdue() {
        return overdue;
    }

    /**
     * Changes only this object; the stored row keeps its value unless BrowseHelper.setOverdue is
     * also called.
     */
    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }
}
