/*
 * Holds the behaviour shared by goods list screens. Subclasses supply the views and the list key,
 * and this class builds the adapter, loads goods by key and sort, and switches the loading, error
 * and empty views. A scroll listener and each finished load feed updatePosition, which drives the
 * floating button's seen/total count and its back-to-top action. initAdapter must run before
 * loading, because load results go straight to the adapter.
 */
package com.norviza.shoppingguide.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norviza.shoppingguide.adapter.GoodsListAdapter;
import com.norviza.shoppingguide.model.GoodsNormalBean;
import com.norviza.shoppingguide.network.ApiClient;

import java.util.List;

/**
 * 商品列表的共同逻辑:加载中、失败与重试、空列表、下拉刷新的结束、悬浮按钮的计数与回到顶部。
 * 子类给出各自的视图和商品列表的key
 */
public abstract class BaseGoodsListPresenter {

    protected GoodsListAdapter adapter;
    /** 服务器的排序码,排序栏选中时改变 */
    protected int sort;

    protected abstract Activity getActivity();

    protected abstract RecyclerView getRecyclerView();

    protected abstract SwipeToLoadLayout getSwipeLayout();

    protected abstract View getLoadingLayout();

    protected abstract View getErrorLayout();

    /** 没有加载中布局或空视图的列表返回null */
    protected abstract View getEmptyView();

    protected abstract View getFloatButton();

    protected abstract TextView getCurrentText();

    protected abstract TextView getTotalText();

    protected abstract View getToTopLayout();

    protected abstract String getListKey();

    /** 建适配器并接上滚动;重试按钮重新加载 */
    protected void initAdapter(View retryButton) {
        adapter = new GoodsListAdapter(getActivity());
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Needs a LinearLayoutManager or a subclass such as GridLayoutManager; the last
                // visible position feeds the count.
                updatePosition(((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition());
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
    }

    /** 错误布局的重试:重新加载 */
    protected void retry() {
        // Retry shows the loading layout again before sending the request.
        loadGoods(true);
    }

    /** 加载商品;showLoading 为 true 时先显示加载中的布局。结果回来时列表的视图已销毁,则不再显示 */
    protected void loadGoods(boolean showLoading) {
        show(getLoadingLayout(), showLoading);
        ApiClient.getGoods(getActivity(), getListKey(), sort, new ApiClient.Callback<List<GoodsNormalBean>>() {
            @Override
            public void onSuccess(List<GoodsNormalBean> goods) {
                // A null list means the list's view has already been destroyed, so the late result
                // is dropped instead of touching views.
                if (getRecyclerView() == null) {
                    return;
                }
                show(getLoadingLayout(), false);
                show(getErrorLayout(), false);
                // The empty view shows only when the server returns no goods; show ignores a null
                // view.
                show(getEmptyView(), goods.isEmpty());
                getSwipeLayout().setRefreshing(false);
                adapter.setGoods(goods);
                // After new data arrives, the count starts again from 0 seen.
                updatePosition(0);
            }

            @Override
            public void onFailure(Exception e) {
                if (getRecyclerView() == null) {
                    return;
                }
                show(getLoadingLayout(), false);
                show(getErrorLayout(), true);
                // Existing goods stay in the adapter; the error layout is shown and
                // pull-to-refresh stops.
                getSwipeLayout().setRefreshing(false);
            }
        });
    }

    /**
     * position 为最后一个可见条目的位置。列表离开顶部时显示悬浮按钮,计数显示看到第几个商品;
     * 回到顶部作用于当前这个列表
     */
    public void updatePosition(int position) {
        final RecyclerView recyclerView = getRecyclerView();
        // Visible whenever the list can still scroll up, i.e. it is not at the top.
        getFloatButton().setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
        int goodsCount = adapter == null ? 0 : adapter.getGoodsCount();
        int headerCount = adapter == null ? 0 : adapter.getHeaderCount();
        // Example: with 1 header and 20 goods, last visible position 5 gives 5. A header position
        // gives 0, and the footer position 21 is capped at 20.
        int current = Math.min(Math.max(position + 1 - headerCount, 0), goodsCount);
        getCurrentText().setText(String.valueOf(current));
        getTotalText().setText(String.valueOf(goodsCount));
        // Set again on every call, so back-to-top acts on whichever list last reported its
        // position.
        getToTopLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                getFloatButton().setVisibility(View.GONE);
            }
        });
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
