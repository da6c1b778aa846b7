package com.norviza.shoppingguide.model;

/**
 * 抢购广告:与Ddq广告同样的字段(url, link)
 */
public class RushBuyBannerBean extends DdqBannerBean {
}
