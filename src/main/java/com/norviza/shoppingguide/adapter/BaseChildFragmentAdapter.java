/*
 * Pager adapter that serves caller-supplied fragments and titles by position; setData swaps both
 * lists and refreshes the pager.
 */
package com.norviza.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页适配器:页面为任意Fragment,标题为页面标题
 */
public class BaseChildFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<? extends Fragment> pages = new ArrayList<>();

    public BaseChildFragmentAdapter(FragmentManager fm, Activity activity) {
        super(fm);
    }

    /**
     * Keeps the given lists rather than copying them; titles needs at least as many entries as
     * pages, because getCount comes from pages and getPageTitle indexes titles with the same
     * position.
     */
    public void setData(List<String> titles, List<? extends Fragment> pages) {
        this.titles = titles;
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
