/*
 * Drives the nine-nine goods list: prepare builds the adapter, adds a banner header, fetches
 * banners/nine.json into it and wires the order bar, and loadData loads goods through the
 * inherited list logic. The banner is kept in a field so that retry can fetch it again along with
 * the goods. No empty view is supplied, and the list key joins a prefix with the page title.
 */
package com.norviza.shoppingguide.presenter.impl;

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
import com.norviza.shoppingguide.adapter.holder.AdBannerHolder;
import com.norviza.shoppingguide.model.db.Ad_Popularize_Data;
import com.norviza.shoppingguide.network.ApiClient;
import com.norviza.shoppingguide.presenter.BaseGoodsListPresenter;
import com.norviza.shoppingguide.presenter.impl.contract.GoodsListPresenter;
import com.norviza.shoppingguide.ui.fragment.view.GridListOrderView;
import com.norviza.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.List;

/**
 * 9块9商品列表:广告条在上,商品两列,排序栏重新加载
 */
public class NineNinePresenter extends BaseGoodsListPresenter implements GoodsListPresenter {

    private final GridListOrderView view;
    /**
     * Set in prepare and read again by retry.
     */
    private ConvenientBanner banner;

    public NineNinePresenter(GridListOrderView view) {
        this.view = view;
    }

    @Override
    public void prepare() {
        // The adapter has to exist before the banner header is added to it.
        initAdapter(view.getRetryButton());
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.item_header_banner, view.getRecyclerView(), false);
        adapter.addHeader(new RecyclerView.ViewHolder(header) {
        });
        banner = (ConvenientBanner) header.findViewById(R.id.banner_header);
        loadBanner(banner);
        // The chosen sort goes into the inherited field before the reload, so the reload uses it;
        // code 70002 makes loadGoods get true.
        view.getOrderByView().setOnOrderByListener(new GoodsListOrderByView.OnOrderByListener() {
            @Override
            public void onOrderBy(int sort) {
                NineNinePresenter.this.sort = sort;
                loadData(70002);
            }
        });
    }

    private void loadBanner(final ConvenientBanner banner) {
        ApiClient.get(getActivity(), "banners/nine.json", ApiClient.listOf(Ad_Popularize_Data.class),
                new ApiClient.Callback<List<Ad_Popularize_Data>>() {
                    @Override
                    public void onSuccess(final List<Ad_Popularize_Data> ads) {
                        // A looping carousel with normal and selected indicator drawables; each
                        // holder's click opens the link of the ad at that position in the received
                        // list.
                        banner.setCanLoop(true)
                                .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal,
                                        R.drawable.shape_oval_radius_ad_selected})
                                .setPages(new CBViewHolderCreator<AdBannerHolder>() {
                                    @Override
                                    public AdBannerHolder createHolder() {
                                        AdBannerHolder holder = new AdBannerHolder();
                                        holder.setItemClickListener(new AdBannerHolder.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View v, int position) {
                                                getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse(ads.get(position).getLink())));
                                            }
                                        });
                                        return holder;
                                    }
                                }, ads);
                    }

                    // A failure leaves the banner empty until a retry.
                    @Override
                    public void onFailure(Exception e) {
                    }
                });
    }

    /** 重试时广告条也重新加载:服务器不通时它同样没有加载出来 */
    @Override
    protected void retry() {
        loadBanner(banner);
        super.retry();
    }

    @Override
    public void loadData(int code) {
        // Code 70001 passes false to loadGoods; 70002 from the order bar, or any other code,
        // passes true.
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
        // This list has no empty view, so the base class receives null.
        return null;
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
        // The prefix keeps this key apart from the category, new and round keys; a page titled X
        // gives nine:X.
        return "nine:" + view.getTitle();
    }
}
