/*
 * Calls the today-category list makes on its presenter; initList comes before initEvents.
 */
package com.norviza.shoppingguide.presenter.fragment.contract;

/**
 * 今日分类商品列表
 */
public interface TodayCategoryPresenter {

    void initList();

    void initEvents();

    void loadData(int code);

    void updatePosition(int position);
}
