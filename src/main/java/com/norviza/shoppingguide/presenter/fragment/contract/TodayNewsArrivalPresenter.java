/*
 * Calls the today new-arrivals list makes on its presenter.
 */
package com.norviza.shoppingguide.presenter.fragment.contract;

/**
 * 今日新品列表
 */
public interface TodayNewsArrivalPresenter {

    void initList();

    void loadData();

    void updatePosition(int position);
}
