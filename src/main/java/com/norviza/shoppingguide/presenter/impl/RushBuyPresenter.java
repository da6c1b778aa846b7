/*
 * Drives one round's goods list on the rush-buy page: prepare only builds the adapter with the
 * retry button, and the inherited list logic does the loading, with the view supplying each
 * widget. The list key is built from the round's tab title, so each round keeps its own key.
 */
package com.norviza.shoppingguide.presenter.impl;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norviza.shoppingguide.presenter.BaseGoodsListPresenter;
import com.norviza.shoppingguide.presenter.impl.contract.RushBuyListPresenter;
import com.norviza.shoppingguide.ui.fragment.view.TabListView;

/**
 * 抢购:一个场次的商品列表
 */
public class RushBuyPresenter extends BaseGoodsListPresenter implements RushBuyListPresenter {

    private final TabListView view;

    public RushBuyPresenter(TabListView view) {
        this.view = view;
    }

    @Override
    public void prepare() {
        initAdapter(view.getRetryButton());
    }

    @Override
    public void loadData(int code) {
        // Only code 70001 passes false to loadGoods; any other code passes true.
        loadGoods(code != 70001);
    }

    @Override
    protected Activity getActivity() {
        return view.getHostActivity();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return view.getRecyclerView();
    }

    @Override
    protected SwipeToLoadLayout getSwipeLayout() {
        return view.getSwipeLayout();
    }

    @Override
    protected View getLoadingLayout() {
        return view.getLoadingLayout();
    }

    @Override
    protected View getErrorLayout() {
        return view.getErrorLayout();
    }

    @Override
    protected View getEmptyView() {
        return view.getEmptyLayout();
    }

    @Override
    protected View getFloatButton() {
        return view.getFloatButtonLayout();
    }

    @Override
    protected TextView getCurrentText() {
        return view.getCurrentNumText();
    }

    @Override
    protected TextView getTotalText() {
        return view.getTotalNumText();
    }

    @Override
    protected View getToTopLayout() {
        return view.getFloatToTopLayout();
    }

    @Override
    protected String getListKey() {
        // A tab titled X gives ddq:X, which keeps the rounds apart from each other and from the
        // other lists.
        return "ddq:" + view.getTabItem().getTitle();
    }
}
