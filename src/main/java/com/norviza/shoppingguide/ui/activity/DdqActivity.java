/*
 * Builds the rush-buy page: a banner from banners/ddq.json, one tab and one goods fragment for
 * each name in the round array, and a float-button area that every round list shares. The
 * float-button views sit in static fields behind static getters, so a list fragment can reach them
 * without a reference to this activity. The fields stay null until onCreate runs, and each new
 * onCreate replaces them with that activity's views.
 */
package com.norviza.shoppingguide.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.norviza.shoppingguide.adapter.holder.DdqBannerHolder;
import com.norviza.shoppingguide.model.DdqBannerBean;
import com.norviza.shoppingguide.network.ApiClient;
import com.norviza.shoppingguide.ui.fragment.RushBuyGoodsListFragment;
import com.norviza.shoppingguide.ui.widget.HackyViewPager;
import com.norviza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.norviza.shoppingguide.ui.widget.tablayout.TabIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 咚咚抢:广告条,一个场次一个标签和商品列表,以及各列表共用的悬浮按钮
 */
public class DdqActivity extends FragmentActivity {

    /**
     * Set in onCreate and read through the static getters below.
     */
    private static RelativeLayout floatButtonLayout;
    private static LinearLayout floatNumLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatToTopLayout;

    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddq);
        // Assigned before the round fragments are built in the loop below.
        floatButtonLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);

        // One round per array entry: its name becomes the tab title, and its fragment is built
        // from the same TabIndicator that labels the tab.
        List<String> rounds = Arrays.asList(getResources().getStringArray(R.array.ddq_round_name));
        List<TabIndicator> tabItems = new ArrayList<>();
        List<RushBuyGoodsListFragment> pages = new ArrayList<>();
        for (String round : rounds) {
            TabIndicator tabIndicator = new TabIndicator();
            tabIndicator.setTitle(round);
            tabItems.add(tabIndicator);
            pages.add(RushBuyGoodsListFragment.newInstance(tabIndicator));
        }
        HackyViewPager viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        BaseChildFragmentAdapter pagerAdapter = new BaseChildFragmentAdapter(getSupportFragmentManager(), this);
        // The same names give the pager's titles, so pages and tabs line up by index.
        pagerAdapter.setData(rounds, pages);
        viewPager.setAdapter(pagerAdapter);
        // 场次页面都留着:移走的页面视图销毁后,回到它或它的商品到来时会用到已置空的视图
        ((CustomTabLayout) findViewById(R.id.tab)).setupWithViewPager(viewPager, tabItems);
        loadBanner((ConvenientBanner) findViewById(R.id.banner_ddq));
    }

    private void loadBanner(final ConvenientBanner banner) {
        ApiClient.get(this, "banners/ddq.json", ApiClient.listOf(DdqBannerBean.class),
                new ApiClient.Callback<List<DdqBannerBean>>() {
                    @Override
                    public void onSuccess(final List<DdqBannerBean> banners) {
                        // A looping carousel with normal and selected indicator drawables; each
                        // holder's click opens the link of the banner at that position in the
                        // received list.
                        banner.setCanLoop(true)
                                .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal,
                                        R.drawable.shape_oval_radius_ad_selected})
                                .setPages(new CBViewHolderCreator<DdqBannerHolder>() {
                                    @Override
                                    public DdqBannerHolder createHolder() {
                                        DdqBannerHolder holder = new DdqBannerHolder();
                                        holder.setItemClickListener(new DdqBannerHolder.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                startActivity(new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse(banners.get(position).getLink())));
                                            }
                                        });
                                        return holder;
                                    }
                                }, banners);
                    }

                    // On failure the banner stays empty, and nothing here requests it again.
                    @Override
                    public void onFailure(Exception e) {
                    }
                });
    }
}
