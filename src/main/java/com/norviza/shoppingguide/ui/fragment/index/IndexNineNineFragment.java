/*
 * Top-level tab fragment that shows two NineNineListFragment pages in a ViewPager under a custom
 * tab strip, and publishes its floating-button widgets through static getters. The base
 * onCreateView calls inflateLayout, which inflates the layout and stores the float widgets in
 * static fields, and then calls initViews, which builds the pages, the adapter and the tab items
 * from the nine_nine_tab_name array. Each visible hint runs lazyLoad, which sets the static
 * isNineNineVisible flag, logs a start tag and calls NineNineListFragment.reset. A hide after the
 * first show clears the flag and logs an end tag, and onDestroyView unbinds and nulls the static
 * widgets.
 */
package com.norviza.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.norviza.shoppingguide.ui.fragment.NineNineListFragment;
import com.norviza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.norviza.shoppingguide.ui.fragment.base.BaseFragment;
import com.norviza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.norviza.shoppingguide.ui.widget.tablayout.TabIndicator;
import com.norviza.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    ///----float btn 开始----//
    private static RelativeLayout floatButtonLayout;
    /**
     * These static fields hold the widgets of the most recently inflated instance; they are null
     * before inflateLayout runs and after onDestroyView.
     */
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatToTopLayout;
    private static LinearLayout floatNumLayout;
    ///----float btn 结束----//
    private CustomTabLayout tabLayout;
    private BaseChildFragmentAdapter pagerAdapter;
    private String[] tabNames;
    private List<TabIndicator> tabItems = new ArrayList<>();
    private List<BaseChildFragment> fragments = new ArrayList<>();

    /**
     * Static, so code needs no reference to this fragment to read it; lazyLoad sets it true, and
     * onHidden sets it false only after a first show.
     */
    public static boolean isNineNineVisible = false;//9块9是否可见的标记

    /**
     * The static getters let code without a reference to this fragment reach the float widgets;
     * callers must allow for null.
     */
    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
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

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    /**
     * 是否为非返回键
     * @param keyCode
     * @param event
     * @return
     */
    public static boolean isNonBackKey(int keyCode, KeyEvent event){
        // Returns false only for KEYCODE_BACK and true for every other key code.
        boolean isNoBackKey= true;
        switch (keyCode){
            case  KeyEvent.KEYCODE_BACK:
                isNoBackKey=false;
                break;
        }
        return isNoBackKey;
    }

    public IndexNineNineFragment() {
    }

    /**
     * 初始化
     *
     * @param text
     */
    public static IndexNineNineFragment newInstance(String text) {
        // The text is stored in the arguments under the key "tag", and the framework keeps the
        // arguments when it recreates the fragment.
        Bundle args = new Bundle();
        args.putString("tag", text);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        // This check keeps a hide that comes before any show from logging an END tag with no
        // START.
        if (hasBeenVisible) {
            Logger.log("STAT_LOG_TAG-END->tab_nine");
            isNineNineVisible = false;
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        // The indicator layout is inflated with attachToRoot false and added by hand; it must
        // contain custom_smart_text_tab, or tabLayout is null and setupWithViewPager below fails.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // nine_nine_tab_name must hold at least two entries. Otherwise these index reads throw
        // ArrayIndexOutOfBoundsException. A view made again starts from empty page and tab lists.
        fragments.clear();
        fragments.add(NineNineListFragment.newInstance(tabNames[0]));
        fragments.add(NineNineListFragment.newInstance(tabNames[1]));
        // The child fragment manager nests the pages in this fragment; activity is the static base
        // field, set in onCreateView just before initViews runs.
        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);
        // Arrays.asList gives a fixed-size view of tabNames with one entry per array item, used
        // for both the adapter titles and the tab items.
        List<String> nameList = Arrays.asList(tabNames);
        pagerAdapter.setData(nameList, fragments);
        viewpager.setAdapter(pagerAdapter);

        tabItems.clear();
        // Builds one TabIndicator per name, in nameList order, as the titles for the tab strip.
        for (String name : nameList){
            TabIndicator tabIndicator = new TabIndicator();
            tabIndicator.setTitle(name);
            tabItems.add(tabIndicator);
        }

        tabLayout.setupWithViewPager(viewpager, tabItems);
        // A limit of 2 keeps up to two pages on each side of the current page alive, so both list
        // pages stay created while the user switches tabs.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // super inflates the layout, binds it and runs initViews and initListeners; the local
        // rootView is the same view the base stored, and the bind below repeats the bind on it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        //view绑定
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns the base rootView, which the base onCreateView binds and returns; the float
        // widgets are looked up here, so the static fields are set before initViews runs.
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        ///----float btn 开始----//
        //-- 滑动设置当前的Position
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        //-- 设置总的数
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        //-- 总数布局
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        //-- 返回顶部
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        //-- 整个按钮区域
        floatButtonLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        ///----float btn 结束----//
    }

    @Override
    protected void lazyLoad() {
        // super runs loadData, which is empty in this class; then the flag is set, the START tag
        // is logged and the static reset is called on every show.
        super.lazyLoad();
        isNineNineVisible = true;
        Logger.log("STAT_LOG_TAG-START->tab_nine");
        NineNineListFragment.reset();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The @Bind fields and the static float-button fields are nulled, so no static field keeps
        // the destroyed views; the next inflateLayout sets them again.
        ButterKnife.unbind(this);
        floatButtonLayout = null;
        currentNumText = null;
        totalNumText = null;
        floatToTopLayout = null;
        floatNumLayout = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The lifecycle overrides only add log tags around the base calls.
        Logger.log("STAT_LOG_TAG-onStart->tab_nine");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("STAT_LOG_TAG-onResume->tab_nine");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("STAT_LOG_TAG-onPause->tab_nine");
    }
}
