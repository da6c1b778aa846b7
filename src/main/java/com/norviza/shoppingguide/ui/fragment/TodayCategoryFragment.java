/*
 * Shows one category's goods in a two-column grid and hands list building and loading to a
 * presenter. initListeners creates the presenter, inflateLayout reads the category id,
 * onCreateView binds the views, and initViews sets up the grid and marks the fragment prepared
 * before its first loadData. loadData does nothing unless the fragment is both visible and
 * prepared. The first time, it has the presenter build the list and load data; afterwards it only
 * reports the last visible position. The floating-button and empty-view getters return static
 * views of IndexTodayNewsFragment, the rest return views bound from this fragment's layout.
 */
package com.norviza.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.presenter.fragment.TodayCategoryPresenterImpl;
import com.norviza.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.norviza.shoppingguide.ui.fragment.view.GridListOrderFooterView;
import com.norviza.shoppingguide.ui.fragment.base.BaseFragment;
import com.norviza.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.norviza.shoppingguide.ui.widget.BetterRecyclerView;
import com.norviza.shoppingguide.ui.widget.GoodsListOrderByView;
import com.norviza.shoppingguide.util.SpaceItemDecoration;

/**
 * Grid goods list for one category id. The id comes from the arguments when the layout is
 * inflated, and it serves as the list's key and as part of the tracked page name.
 */
public class TodayCategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, GridListOrderFooterView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Created in initListeners; loadData and onRefresh dereference it, so it must exist before
     * either of them runs.
     */
    private TodayCategoryPresenter presenter;
    /**
     * Built in initViews; later visible loads read the last visible position from it.
     */
    private GridLayoutManager layoutManager;
    /**
     * Stays "" when the "cid" argument is missing or empty, so getCid and the page name never
     * receive null.
     */
    private String cid = "";

    /**
     * Only cid is put into the arguments, under the key that inflateLayout reads back.
     */
    public static TodayCategoryFragment newInstance(String tab, String cid) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        TodayCategoryFragment todayCategoryFragment = new TodayCategoryFragment();
        todayCategoryFragment.setArguments(args);
        return todayCategoryFragment;
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        // The page-end event goes out only when the inherited hasBeenVisible flag is set; lazyLoad
        // sends the matching page start.
        if (hasBeenVisible) {
            com.xckj.stat.sdk.agent.StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        if (isVisible && isPrepared) {
            // Position 1 is sent on every visible load; on a return visit the else branch then
            // replaces it with the real last visible item.
            presenter.updatePosition(1);
            // A missing adapter is taken as the sign of a first load; once an adapter is present,
            // only the scroll position is reported.
            if (recyclerGoodsList.getAdapter() == null) {
                // 首次加载
                presenter.initList();
                presenter.initEvents();
                // First load passes 70002; onRefresh passes 70001 instead.
                presenter.loadData(70002);
            } else {
                // findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing
                // is laid out, and that value is passed on as is.
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // This list passes 10003 to SpaceItemDecoration, where TodayNewsArrivalFragment passes
        // 10001; both pass 8 as the second argument.
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // isPrepared has to be true before this call, because loadData returns at once while it is
        // false.
        isPrepared = true;
        loadData();
    }

    @Override
    public void initListeners() {
        // Passing this makes the fragment the presenter's view; the getters below implement the
        // GridListOrderFooterView contract.
        presenter = new TodayCategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCid() {
        return cid;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        // These getters give the presenter views of the Today page, not of this layout.
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        // Each call reads IndexTodayNewsFragment's static accessor afresh, so the result follows
        // that class's current state rather than this fragment's.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are null until this runs, and again after onDestroyView() unbinds them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Clicks are accepted and ignored.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    /**
     * 获取排序视图
     */
    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    /**
     * 获取错误状态下重新加载的按钮
     */
    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public View getEmptyView() {
        // The empty view is shared from IndexTodayNewsFragment, while the error and loading
        // layouts come from this fragment's own layout.
        return IndexTodayNewsFragment.getEmptyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout params; the inflated view is
        // kept in rootView.
        this.rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // Requires arguments to be set, which newInstance always does.
        String str = getArguments().getString("cid");
        // A null or empty argument leaves cid at its default.
        if (!TextUtils.isEmpty(str)) {
            this.cid = str;
        }
        Log.e("tabName------------>>>", "cid"+cid);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with 70001 and, unlike loadData, does not check visibility or
        // readiness.
        presenter.loadData(70001);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // For this class the name is the simple class name plus "_cid=" and the id, so cid "12"
        // gives "TodayCategoryFragment_cid=12".
        com.xckj.stat.sdk.agent.StatAgent.onPageStart(getClass().getSimpleName() + "_cid="+ cid);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are null after this, so loadData must not run again until onCreateView
        // binds a new view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
