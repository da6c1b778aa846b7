package com.norviza.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norviza.shoppingguide.ui.widget.BetterRecyclerView;
import com.norviza.shoppingguide.ui.widget.tablayout.TabIndicator;

/**
 * Linear list contract tied to one tab. getTabItem returns the TabIndicator this list belongs to,
 * alongside its float button, error, loading and retry widgets.
 */
public interface TabListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    TabIndicator getTabItem();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLinearLayoutManager();

    RelativeLayout getEmptyLayout();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getRetryButton();
}
