/*
 * Drives the home page's today tab from home.json. loadTitle fills the hot-search text and logo,
 * loadTabs builds a fixed today-new page followed by one pager page and tab per category, and
 * initFloatAd shows an optional floating ad. Each of these fetches home.json separately. The
 * titles and pages lists are built once and shared by the pager, the tab indicators, the category
 * grid and refreshPages, so grid entry i, tab i and page i name the same thing.
 */
package com.norviza.shoppingguide.presenter.fragment;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dataoke.shoppingguide.app754448.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norviza.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.norviza.shoppingguide.network.ApiClient;
import com.norviza.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.norviza.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.norviza.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.norviza.shoppingguide.ui.fragment.view.IndexPageView;
import com.norviza.shoppingguide.ui.widget.tablayout.TabIndicator;
import com.norviza.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-今日:标题栏、分类标签与页面、分类弹窗、搜索、悬浮广告、悬浮按钮
 */
public class IndexTodayPresenter {

    private final IndexPageView view;
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> pages = new ArrayList<>();

    public IndexTodayPresenter(IndexPageView view) {
        this.view = view;
    }

    /** 读首页配置 home.json */
    private void loadHome(ApiClient.Callback<JsonObject> callback) {
        // The response is parsed as a raw JsonObject, so callers read its keys by name.
        ApiClient.get(view.getHostActivity(), "home.json", JsonObject.class, callback);
    }

    /** 热搜词放进搜索栏,logo放进标题图片 */
    public void loadTitle() {
        loadHome(new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject home) {
                view.getHotSearchText().setText(home.get("hot_search").getAsString());
                ImageLoader.loadImage(view.getHostActivity(), home.get("logo").getAsString(), view.getLogoImage());
            }

            // A failure is ignored, so the current hot-search text and logo stay as they are.
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /** 页面:今日上新,然后一个分类一页;失败时显示错误布局,重新加载整个页面和悬浮广告 */
    public void loadTabs() {
        // The listener is set before the request, so the error layout's button works if this load
        // fails.
        view.getErrorLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload button runs loading again through IndexTodayNewsFragment and fetches
                // the floating ad again.
                IndexTodayNewsFragment.reloadAll();
                initFloatAd();
            }
        });
        loadHome(new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject home) {
                view.getErrorLayout().setVisibility(View.GONE);
                // Pages are built only on the first success, so a later successful reload adds no
                // duplicate tabs and only hides the error layout.
                if (!pages.isEmpty()) {
                    return;
                }
                // Page 0 is the today-new page, titled from a string resource.
                titles.add(view.getHostActivity().getString(R.string.today_new));
                pages.add(TodayNewsArrivalFragment.newInstance(titles.get(0), view.getBaseFragment()));
                // Example: categories [{title: A, cid: 7}] give titles [today-new string, A] and
                // pages [today-new page, category page for cid 7].
                for (JsonElement element : home.getAsJsonArray("categories")) {
                    JsonObject category = element.getAsJsonObject();
                    titles.add(category.get("title").getAsString());
                    pages.add(TodayCategoryFragment.newInstance(category.get("title").getAsString(),
                            category.get("cid").getAsString()));
                }
                BaseChildFragmentAdapter pagerAdapter = new BaseChildFragmentAdapter(
                        view.getBaseFragment().getChildFragmentManager(), view.getHostActivity());
                pagerAdapter.setData(titles, pages);
                // The pager adapter uses the host fragment's child fragment manager, so the pages
                // belong to that fragment.
                view.getViewPager().setAdapter(pagerAdapter);
                List<TabIndicator> tabItems = new ArrayList<>();
                for (String title : titles) {
                    TabIndicator tabIndicator = new TabIndicator();
                    tabIndicator.setTitle(title);
                    tabItems.add(tabIndicator);
                }
                // One indicator per title, in the same order as the pager pages.
                view.getTabLayout().setupWithViewPager(view.getViewPager(), tabItems);
            }

            @Override
            public void onFailure(Exception e) {
                view.getErrorLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    /** 已加载过的页面重新加载 */
    public void refreshPages() {
        for (Fragment page : pages) {
            // Only pages whose view exists and whose list already has an adapter are refreshed;
            // each such page must implement OnRefreshListener for the cast.
            RecyclerView list = page.getView() == null ? null : (RecyclerView) page.getView().findViewById(R.id.swipe_target);
            if (list != null && list.getAdapter() != null) {
                ((OnRefreshListener) page).onRefresh();
            }
        }
    }

    /** 分类弹窗的网格:按页面顺序列出标签标题 */
    public void initDeployGrid() {
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, titles));
    }

    public void goToSearch() {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        // The query is the hot-search text currently shown, as set by loadTitle.
        intent.putExtra(SearchManager.QUERY, view.getHotSearchText().getText().toString());
        view.getHostActivity().startActivity(intent);
    }

    /** 悬浮广告:有则显示图片,点击打开链接;没有则保持隐藏 */
    public void initFloatAd() {
        loadHome(new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject home) {
                final JsonObject floatAd = home.getAsJsonObject("float_ad");
                // A home.json without float_ad leaves the floating view as it is.
                if (floatAd == null) {
                    return;
                }
                view.getFloatDragView().setVisibility(View.VISIBLE);
                ImageLoader.loadImage(view.getHostActivity(), floatAd.get("img_url").getAsString(), view.getFloatAdImage());
                // The click opens the link from the same float_ad object that supplied the image.
                view.getFloatDragView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(floatAd.get("link").getAsString())));
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    public void initFloatButton() {
        IndexTodayNewsFragment.getRelativeFloatBtn().setVisibility(View.GONE);
    }
}
