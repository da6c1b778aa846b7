package com.norviza.shoppingguide.presenter.impl.contract;

/**
 * 抢购商品列表:与商品列表同样的调用
 */
public interface RushBuyListPresenter extends GoodsListPresenter {
}
