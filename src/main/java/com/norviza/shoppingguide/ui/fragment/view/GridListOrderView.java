package com.norviza.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norviza.shoppingguide.ui.widget.BetterRecyclerView;
import com.norviza.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * Grid list contract with a sort bar from getOrderByView. It also exposes the float button,
 * error and loading layouts, and a retry button.
 */
public interface GridListOrderView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getTitle();

    GoodsListOrderByView getOrderByView();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getRetryButton();

}
