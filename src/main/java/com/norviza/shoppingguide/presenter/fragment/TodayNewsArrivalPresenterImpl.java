/*
 * Drives the today new-arrivals list: initList builds the adapter with a banner header and fetches
 * banners/new.json into it, and loadData loads goods through the inherited list logic. Retry is
 * handed to the view's refreshData in place of the inherited retry. No loading layout is supplied,
 * and the list key is the fixed string new.
 */
package com.norviza.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.adapter.holder.TodayNewBannerHolder;
import com.norviza.shoppingguide.model.TodayNewBannerBean;
import com.norviza.shoppingguide.network.ApiClient;
import com.norviza.shoppingguide.presenter.BaseGoodsListPresenter;
import com.norviza.shoppingguide.presenter.fragment.contract.TodayNewsArrivalPresenter;
import com.norviza.shoppingguide.ui.fragment.view.RecyclerListView;

import java.util.List;

/**
 * 今日上新:广告条在上,商品两列;出错时的重试重新加载整个今日页面
 */
public class TodayNewsArrivalPresenterImpl extends BaseGoodsListPresenter implements TodayNewsArrivalPresenter {

    private final RecyclerListView view;

    public TodayNewsArrivalPresenterImpl(RecyclerListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        // The retry button is looked up inside the error layout instead of being taken from the
        // view directly.
        initAdapter(view.getErrorLayout().findViewById(R.id.btn_error_reload));
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.item_header_banner, view.getRecyclerView(), false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // banner.
        adapter.addHeader(new RecyclerView.ViewHolder(header) {
        });
        loadBanner((ConvenientBanner) header.findViewById(R.id.banner_header));
    }

    private void loadBanner(final ConvenientBanner banner) {
        ApiClient.get(getActivity(), "banners/new.json", ApiClient.listOf(TodayNewBannerBean.class),
                new ApiClient.Callback<List<TodayNewBannerBean>>() {
                    @Override
                    public void onSuccess(final List<TodayNewBannerBean> banners) {
                        // A looping carousel with normal and selected indicator drawables; each
                        // page holder opens the link of the banner at its position in the received
                        // list.
                        banner.setCanLoop(true)
                                .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal,
                                        R.drawable.shape_oval_radius_ad_selected})
                                .setPages(new CBViewHolderCreator<TodayNewBannerHolder>() {
                                    @Override
                                    public TodayNewBannerHolder createHolder() {
                                        TodayNewBannerHolder holder = new TodayNewBannerHolder();
                                        holder.setItemClickListener(new TodayNewBannerHolder.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View v, int position) {
                                                // The position indexes the same list that was passed
                                                // to setPages, so each click matches the page shown.
                                                getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse(banners.get(position).getLink())));
                                            }
                                        });
                                        return holder;
                                    }
                                }, banners);
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
    }

    @Override
    public void loadData() {
        // Always passes false, unlike the code-based lists, which pass true for every code but
        // 70001.
        loadGoods(false);
    }

    @Override
    protected void retry() {
        // super.retry is not called; what gets reloaded is left to the view's refreshData.
        view.refreshData();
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
        // This list has no loading layout, so the base class receives null.
        return null;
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
        return "new";
    }
}
