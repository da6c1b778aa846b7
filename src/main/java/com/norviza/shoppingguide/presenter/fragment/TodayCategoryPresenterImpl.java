/*
 * Drives the two-column goods list for one category: initList builds the adapter with an image
 * header and an order-bar header and fetches the category image, initEvents links both order bars
 * and toggles the fixed one on scroll, and the inherited goods loading does the rest. initList
 * must run before initEvents, because the shared listener reads orderHeader, which initList
 * creates. The list key is built from the category id, so each category gets its own key.
 */
package com.norviza.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app754448.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norviza.shoppingguide.adapter.holder.TodayCategoryListHeader1VH;
import com.norviza.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.norviza.shoppingguide.network.ApiClient;
import com.norviza.shoppingguide.presenter.BaseGoodsListPresenter;
import com.norviza.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.norviza.shoppingguide.ui.fragment.view.GridListOrderFooterView;
import com.norviza.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 今日分类:分类图片与排序栏两个头部,商品两列;头部的排序栏滚走后显示固定的排序栏,两个排序栏保持同一个选择
 */
public class TodayCategoryPresenterImpl extends BaseGoodsListPresenter implements TodayCategoryPresenter {

    private final GridListOrderFooterView view;
    /**
     * Created in initList; null before then.
     */
    private TodayCategoryListHeader1VH imageHeader;
    private TodayCategoryListHeader2VH orderHeader;

    public TodayCategoryPresenterImpl(GridListOrderFooterView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        initAdapter(view.getRetryButton());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        imageHeader = new TodayCategoryListHeader1VH(inflater.inflate(R.layout.item_today_category_header1,
                view.getRecyclerView(), false), getActivity());
        orderHeader = new TodayCategoryListHeader2VH(inflater.inflate(R.layout.item_today_category_header2,
                view.getRecyclerView(), false), getActivity());
        adapter.addHeader(imageHeader);
        adapter.addHeader(orderHeader);
        loadImage();
    }

    /** 分类图片:home.json 中本分类的 image */
    private void loadImage() {
        ApiClient.get(getActivity(), "home.json", JsonObject.class, new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject home) {
                // Scans every category with no break, so if several share this cid, the last one's
                // image is the one shown.
                for (JsonElement category : home.getAsJsonArray("categories")) {
                    if (view.getCid().equals(category.getAsJsonObject().get("cid").getAsString())) {
                        imageHeader.bindImageUrl(category.getAsJsonObject().get("image").getAsString());
                    }
                }
            }

            // A failure leaves the header without an image; retry fetches it again.
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    @Override
    public void initEvents() {
        final GoodsListOrderByView fixedOrderView = view.getOrderByView();
        // One listener serves both order bars, so a choice in either sets both, stores the sort in
        // the inherited field and reloads with code 70002.
        GoodsListOrderByView.OnOrderByListener orderByListener = new GoodsListOrderByView.OnOrderByListener() {
            @Override
            public void onOrderBy(int sort) {
                fixedOrderView.setOrderBy(sort);
                orderHeader.orderView.setOrderBy(sort);
                TodayCategoryPresenterImpl.this.sort = sort;
                loadData(70002);
            }
        };
        fixedOrderView.setOnOrderByListener(orderByListener);
        orderHeader.orderView.setOnOrderByListener(orderByListener);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 排序栏是最后一个头部:第一个可见的是商品时,它已滚走
                boolean headerGone = view.getGridLayoutManager().findFirstVisibleItemPosition() >= adapter.getHeaderCount();
                fixedOrderView.setVisibility(headerGone ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void loadData(int code) {
        // Only code 70001 passes false to loadGoods; 70002 from the order bars and any other code
        // pass true.
        loadGoods(code != 70001);
    }

    /** 首次加载失败时图片也没有,重试时一起加载 */
    @Override
    protected void retry() {
        // The image is requested first, then the inherited retry reloads the goods.
        loadImage();
        super.retry();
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
        return view.getEmptyView();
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
        // The prefix keeps this key apart from the other lists' keys; a cid of 5 gives cat:5.
        return "cat:" + view.getCid();
    }
}
