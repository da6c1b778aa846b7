/*
 * Shows one category's goods as a two-column grid with pull-to-refresh, loading and error views,
 * and a GoodsListPresenter does the loading. The presenter is built with this fragment as its
 * GridListOrderView and reads widgets through the getters. The floating buttons and counters come
 * from static getters on IndexNineNineFragment rather than from this layout. initViews creates the
 * presenter, initListeners sets up the grid and triggers loadData, and onRefresh asks for another
 * load. lazyLoad and onHidden start and end a stat page named after the category.
 */
package com.norviza.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.norviza.shoppingguide.presenter.impl.NineNinePresenter;
import com.norviza.shoppingguide.presenter.impl.contract.GoodsListPresenter;
import com.norviza.shoppingguide.ui.fragment.view.GridListOrderView;
import com.norviza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.norviza.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.norviza.shoppingguide.ui.widget.BetterRecyclerView;
import com.norviza.shoppingguide.ui.widget.GoodsListOrderByView;
import com.norviza.shoppingguide.util.SpaceItemDecoration;
import com.norviza.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

public class NineNineListFragment extends BaseChildFragment implements OnRefreshListener,
        OnItemClickListener, GridListOrderView {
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
    @Bind( R.id.order_view_nine_nine_list )
    GoodsListOrderByView orderView;
    @Bind( R.id.swipe_target )
    BetterRecyclerView recyclerGoodsList;
    private static String TAG = NineNineListFragment.class.getSimpleName();
    private GoodsListPresenter presenter;
    private GridLayoutManager layoutManager;
    /**
     * Stays empty unless the category_tag argument is non-empty. It is used in log lines, in the
     * stat page name and by getTitle.
     */
    private String categoryTag = "";

    public static void reset() {
    }

    public static NineNineListFragment newInstance(String category_tag ) {
        Bundle param = new Bundle();
        param.putString("category_tag", category_tag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(param);
        return fragment;
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        // Ends the stat page only if the fragment was visible before, pairing this onPageEnd with
        // the onPageStart in lazyLoad.
        if (hasBeenVisible) {
            Logger.log("STAT_LOG_TAG-END-isVisible>" + IndexNineNineFragment.isNineNineVisible);
            Logger.log("STAT_LOG_TAG-onInvisible->" + categoryTag);
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        // Runs only once initListeners has set isPrepared and the inherited isVisible flag is
        // true, so calls made before the grid exists do nothing.
        if (isVisible && isPrepared) {
            Logger.log("STAT_LOG_TAG-->" + categoryTag);
            // Position 1 is sent first. When an adapter already exists, the else branch overwrites
            // it with the last visible item position, for example 13 if items up to index 13 are
            // on screen.
            presenter.updatePosition(1);
            // A null adapter means nothing has loaded yet, so the first visible call prepares the
            // presenter and loads with code 70002 instead of onRefresh's 70001.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.prepare();
                    presenter.loadData(70002);
                }
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initListeners() {
        recyclerGoodsList.setHasFixedSize(true);
        // Uses two columns per row. The presenter reads this manager back through
        // getGridLayoutManager.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // isPrepared must be set before loadData, or its guard would skip the first load. loadData
        // also needs the presenter, so initViews must have run before this method.
        isPrepared = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        presenter = new NineNinePresenter(this);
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
    public String getTitle() {
        return categoryTag;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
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
        // These float getters return views obtained from IndexNineNineFragment's static methods,
        // not from this fragment's layout.
        return IndexNineNineFragment.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexNineNineFragment.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexNineNineFragment.getCurrentNumText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // @Bind fields stay null until this call. ButterKnife.unbind in onDestroyView() sets them back to
        // null.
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
    public TextView getTotalNumText() {
        return IndexNineNineFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexNineNineFragment.getFloatToTopLayout();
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
    public void lazyLoad() {
        super.lazyLoad();
        Logger.log("STAT_LOG_TAG-isVisible->" + IndexNineNineFragment.isNineNineVisible);
        Logger.log("STAT_LOG_TAG-onVisible->" + categoryTag);
        // The page name joins the class name and the category, for example
        // "NineNineListFragment_categoryTag=food" for tag "food". With no tag, the name ends in
        // "=".
        StatAgent.onPageStart(TAG + "_categoryTag=" + categoryTag);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // getArguments() is non-null only if arguments were set, as newInstance does.
        // TextUtils.isEmpty treats null as empty, so a null or "" tag keeps the default.
        String tag = getArguments().getString("category_tag");
        if (!TextUtils.isEmpty(tag)) {
            categoryTag = tag;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through the presenter with code 70001, not the 70002 used for
        // the first load.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with ButterKnife.bind in onCreateView. Presenter calls that reach the getters
        // after this point see null views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log("STAT_LOG_TAG-onStart->" + categoryTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("STAT_LOG_TAG-onResume->" + categoryTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("STAT_LOG_TAG-onPause->" + categoryTag);
    }

}
