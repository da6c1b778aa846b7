/*
 * Contract for a grid list built on a plain RecyclerView, with swipe-to-load, the float button
 * widgets, an empty view and an error layout.
 */
package com.norviza.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerListView {

    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatToTopLayout();

    View getEmptyView();

    LinearLayout getErrorLayout();

    /**
     * The only method in these contracts that asks the implementer to act instead of returning a
     * value.
     */
    void refreshData();

    GridLayoutManager getGridLayoutManager();

}
