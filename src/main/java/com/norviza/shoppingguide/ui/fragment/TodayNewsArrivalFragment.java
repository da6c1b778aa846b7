/*
 * Shows the new-arrival goods in a two-column grid on the Today page and hands list building and
 * loading to a presenter. A visible-and-prepared check gates loadData: the first pass builds the
 * list and requests data, and later passes only report the last visible item. isShowTop is set on
 * becoming visible or loading and cleared on hiding, and each lifecycle callback logs it together
 * with isOtherBuyTimerStart. Pull-to-refresh and refreshData call static methods of
 * IndexTodayNewsFragment, so they act beyond this fragment.
 */
package com.norviza.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.presenter.fragment.TodayNewsArrivalPresenterImpl;
import com.norviza.shoppingguide.presenter.fragment.contract.TodayNewsArrivalPresenter;
import com.norviza.shoppingguide.ui.fragment.view.RecyclerListView;
import com.norviza.shoppingguide.ui.fragment.base.BaseFragment;
import com.norviza.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.norviza.shoppingguide.util.SpaceItemDecoration;
import com.norviza.shoppingguide.util.log.Logger;

/**
 * The ViewPager and AdapterView listener methods have empty bodies; only the refresh listener and
 * the RecyclerListView contract do work.
 */
public class TodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener,
        OnRefreshListener, RecyclerListView {
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Set on each visible load; the lifecycle log lines print it.
     */
    private boolean isOtherBuyTimerStart = false;
    /**
     * True while the page is shown: lazyLoad and loadData set it, and onHidden clears it.
     */
    private boolean isShowTop = false;
    private boolean isDataRequested = false;

    private TodayNewsArrivalPresenter presenter;
    private GridLayoutManager layoutManager;

    /**
     * Only tab goes into the arguments, under the key "tag".
     */
    public static TodayNewsArrivalFragment newInstance(String tab, BaseFragment fragment) {
        Bundle args = new Bundle();
        args.putString("tag", tab);
        TodayNewsArrivalFragment todayNewsArrivalFragment = new TodayNewsArrivalFragment();
        todayNewsArrivalFragment.setArguments(args);
        return todayNewsArrivalFragment;
    }

    @Override
    protected void onHidden() {
        Logger.log("page_status--->onInvisible"
                + "\nisShowTop--" + isShowTop
                + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStart);
        super.onHidden();

        // Cleared after super.onHidden and after the log above, so that log shows the value from
        // before hiding.
        isShowTop = false;

        // The page-end event goes out only when the inherited hasBeenVisible flag is set; lazyLoad
        // sends the matching start.
        if (hasBeenVisible) {
            com.xckj.stat.sdk.agent.StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        if (isVisible && isPrepared) {
            // Position 1 is sent first on every visible load; a return visit then overrides it
            // with the last visible item.
            presenter.updatePosition(1);
            isOtherBuyTimerStart = true;
            isDataRequested = true;
            isShowTop = true;
            // A missing adapter is taken as a first load; otherwise only the scroll position goes
            // to the presenter.
            if (recyclerNewsArrival.getAdapter() == null) {
                // 首次加载
                presenter.initList();
                // Unlike the category page, this presenter's loadData takes no code.
                presenter.loadData();
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        // 10001 here versus 10003 on the category list, with 8 in both cases.
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        // isPrepared must be true before loadData, which returns early otherwise.
        isPrepared = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }


    @Override
    public void initListeners() {
        // Passing this makes the fragment the presenter's RecyclerListView.
        presenter = new TodayNewsArrivalPresenterImpl(this);
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        // The same static views are returned by TodayCategoryFragment, so both lists share one
        // floating button.
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getEmptyView() {
        // The empty view is shared from IndexTodayNewsFragment; the error layout is this
        // fragment's own.
        return IndexTodayNewsFragment.getEmptyView();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The page-change and item-click callbacks are left empty.
     */
    @Override
    public void onPageSelected(int state) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void refreshData() {
        // Delegates to IndexTodayNewsFragment.reloadAll instead of this fragment's presenter.
        IndexTodayNewsFragment.reloadAll();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onRefresh() {
        // Calls the parent's static refreshList first, then reloads this list through the
        // presenter, with no visibility check.
        IndexTodayNewsFragment.refreshList();
        presenter.loadData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        Logger.log("page_status--->onVisible"
                + "\nisShowTop--" + isShowTop
                + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStart);
        // Set after logging, so the log shows the value from before becoming visible.
        isShowTop = true;
        // Uses a fixed suffix, giving "TodayNewsArrivalFragment_cid=shangxin", where the category
        // page appends its cid.
        com.xckj.stat.sdk.agent.StatAgent.onPageStart(getClass().getSimpleName() + "_cid=shangxin");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are null after this; loadData must not run again until onCreateView
        // binds a new view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause only log the flags and change none of them.
        Logger.log("page_status--->onResume"
                + "\nisShowTop--" + isShowTop
                + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStart);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("page_status--->onPause"
                + "\nisShowTop--" + isShowTop
                + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStart);
    }


}
