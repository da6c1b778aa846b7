/*
 * Shows the goods for one tab as a vertical list with pull-to-refresh, loading, error and empty
 * views, and a RushBuyListPresenter does the loading. The presenter is built with this fragment as
 * its TabListView and reads widgets and the tab through the getters. The floating buttons and
 * counters come from static getters on DdqActivity. Here initListeners creates the presenter while
 * initViews sets up the list and calls loadData, so initListeners must run first. lazyLoad and
 * onHidden start and end a stat page named after the tab title.
 */
package com.norviza.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.norviza.shoppingguide.presenter.impl.RushBuyPresenter;
import com.norviza.shoppingguide.presenter.impl.contract.RushBuyListPresenter;
import com.norviza.shoppingguide.ui.activity.DdqActivity;
import com.norviza.shoppingguide.ui.fragment.view.TabListView;
import com.norviza.shoppingguide.ui.fragment.base.BaseFragment;
import com.norviza.shoppingguide.ui.widget.BetterRecyclerView;
import com.norviza.shoppingguide.ui.widget.tablayout.TabIndicator;
import com.norviza.shoppingguide.util.SpaceItemDecoration;
import com.norviza.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * @Description：DDQ商品列表Fragment
 */
public class RushBuyGoodsListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, TabListView {
    @Bind( R.id.relative_empty_base )
    RelativeLayout relativeEmptyBase;
    @Bind( R.id.btn_error_reload )
    Button btnErrorReload;
    @Bind( R.id.image_error_reminder )
    ImageView imageErrorReminder;
    @Bind( R.id.tv_error_reminder )
    TextView tvErrorReminder;
    @Bind( R.id.swipeToLoadLayout )
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind( R.id.linear_loading )
    LinearLayout linearLoading;
    @Bind( R.id.linear_error_reload )
    LinearLayout linearErrorReload;
    @Bind( R.id.swipe_target )
    BetterRecyclerView recyclerGoodsList;
    private LinearLayoutManager layoutManager;
    /**
     * onResume() writes 0 and onPause() writes 1. Because the field is static, all instances share it and the
     * last one to run either method decides the value.
     */
    public static int visibleState = 0;
    private RushBuyListPresenter presenter;
    /**
     * The default keeps the field non-null until inflateLayout replaces it with the argument.
     */
    private TabIndicator indicator = new TabIndicator();
    private int currentPage = 0;

    /**
     * The indicator should be non-null, because inflateLayout stores it and lazyLoad calls
     * getTitle on it.
     */
    public static RushBuyGoodsListFragment newInstance(TabIndicator tabIndicator) {
        Bundle param = new Bundle();
        param.putSerializable("indicator", tabIndicator);
        RushBuyGoodsListFragment fragment = new RushBuyGoodsListFragment();
        fragment.setArguments(param);
        return fragment;
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        // Ends the stat page only if one was started, matching the onPageStart in lazyLoad.
        if (hasBeenVisible) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        Logger.log("isVisible-->" + isVisible);
        // Does nothing until initViews sets isPrepared and the fragment is visible. The isVisible
        // log above runs on every call.
        if (isVisible && isPrepared) {
            presenter.updatePosition(1);
            // With no adapter yet, a visible fragment prepares the presenter and loads with code
            // 70004. Otherwise the position of 1 set above is replaced by the last visible row,
            // for example 5 when rows 0 to 5 show.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.prepare();
                    presenter.loadData(70004);
                }
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // The list is vertical and not reversed, so row 0 is at the top.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 0));
        // Setting isPrepared first lets this loadData call pass its guard.
        isPrepared = true;
        loadData();
        // The refresh listener is attached only after the first load request, so no pull reaches
        // onRefresh before this line runs.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initListeners() {
        presenter = new RushBuyPresenter(this);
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
    public TabIndicator getTabItem() {
        return indicator;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        // The float getters return views from static DdqActivity methods rather than from this
        // fragment's layout.
        return DdqActivity.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return DdqActivity.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return DdqActivity.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return DdqActivity.getTotalNumText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are null until this call, and null again after ButterKnife.unbind in
        // onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return DdqActivity.getFloatToTopLayout();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // The cast requires the stored argument to be a TabIndicator. A missing key yields null
        // here.
        indicator = (TabIndicator) getArguments().getSerializable("indicator");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with code 70001, the same code NineNineListFragment uses for its
        // refresh.
        presenter.loadData(70001);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The page name is the runtime class name plus the tab title, for example
        // "RushBuyGoodsListFragment_Sale" for a tab titled "Sale".
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + indicator.getTitle());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleState = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleState = 1;
    }

}
