/*
 * Calls a goods list makes on its presenter; also the rush-buy contract's base.
 */
package com.norviza.shoppingguide.presenter.impl.contract;

/**
 * 9.9商品列表
 */
public interface GoodsListPresenter {

    void prepare();

    void loadData(int code);

    void updatePosition(int position);
}
