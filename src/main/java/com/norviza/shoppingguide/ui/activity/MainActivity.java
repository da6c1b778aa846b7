/*
 * Hosts the three top-level pages in a view pager with a tab bar, and while the today page is
 * showing, the back key goes to it first. One string array names both the pages and the tabs.
 */
package com.norviza.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.norviza.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.norviza.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.norviza.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.norviza.shoppingguide.ui.widget.HackyViewPager;
import com.norviza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.norviza.shoppingguide.ui.widget.tablayout.TabIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页:今日、9块9、我的三个页面,底部标签切换
 */
public class MainActivity extends FragmentActivity {

    /**
     * Kept as a field so onKeyDown can read the current page.
     */
    private HackyViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.main_tab_name));
        // Reads titles 0, 1 and 2, so the array needs at least three entries or get throws
        // IndexOutOfBoundsException.
        List<Fragment> pages = Arrays.<Fragment>asList(IndexTodayNewsFragment.newInstance(titles.get(0)),
                IndexNineNineFragment.newInstance(titles.get(1)), IndexPersonalFragment.newInstance(titles.get(2)));
        BaseChildFragmentAdapter pagerAdapter = new BaseChildFragmentAdapter(getSupportFragmentManager(), this);
        pagerAdapter.setData(titles, pages);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count, three here, keeps every page's view alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(pages.size());
        List<TabIndicator> tabItems = new ArrayList<>();
        for (String title : titles) {
            TabIndicator tabIndicator = new TabIndicator();
            tabIndicator.setTitle(title);
            tabItems.add(tabIndicator);
        }
        ((CustomTabLayout) findViewById(R.id.tab_main)).setupWithViewPager(viewPager, tabItems);
    }

    /** 今日页面显示时,返回键先交给它(关闭分类弹窗) */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment is asked only when back arrives on page 0; if it returns true the key is
        // consumed, and otherwise the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && viewPager.getCurrentItem() == 0
                && IndexTodayNewsFragment.onBackKeyPressed(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
