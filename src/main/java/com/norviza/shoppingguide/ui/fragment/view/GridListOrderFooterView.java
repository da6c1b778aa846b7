package com.norviza.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norviza.shoppingguide.ui.widget.BetterRecyclerView;
import com.norviza.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * Grid list contract that combines the sort bar, a loading area and a separate empty view. The
 * caller uses these to swap between the list and its empty state.
 */
public interface GridListOrderFooterView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCid();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderByView();

    Button getRetryButton();

    View getEmptyView();
}
