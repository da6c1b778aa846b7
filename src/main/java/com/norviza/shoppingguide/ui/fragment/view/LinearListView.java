/*
 * Contract for a vertical list screen: the host activity, a recycler with its swipe layout and
 * LinearLayoutManager, top and bottom layouts, and empty, error, retry and loading layouts with
 * hint texts.
 */
package com.norviza.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norviza.shoppingguide.ui.widget.BetterRecyclerView;

public interface LinearListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * An int page index, the only accessor in this contract that returns a plain number.
     */
    int getPageIndex();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLinearLayoutManager();

    RelativeLayout getTopLayout();

    RelativeLayout getBottomLayout();

    LinearLayout getEmptyLayout();

    TextView getHintText();

    TextView getSubHintText();

    LinearLayout getErrorLayout();

    LinearLayout getRetryLayout();

    LinearLayout getLoadingLayout();

    Button getRetryButton();

}
