/*
 * Contract for a grid-list screen: each method returns the host activity, the title or a widget,
 * such as the swipe layout, grid manager, and the empty, loading, error and retry layouts with
 * their hint texts.
 */
package com.norviza.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norviza.shoppingguide.ui.widget.BetterRecyclerView;

public interface GridListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getTitle();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getEmptyLayout();

    LinearLayout getLoadingLayout();

    TextView getHintText();

    TextView getSubHintText();

    LinearLayout getErrorLayout();

    LinearLayout getRetryLayout();

    Button getRetryButton();
}
