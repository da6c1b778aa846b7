/*
 * Contract for the index page's widgets: a header with hot-search text and a logo, a grid, a pager
 * with its custom tab layout, an error layout, a draggable float view with its ad image, and a cut
 * line.
 */
package com.norviza.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norviza.shoppingguide.ui.fragment.base.BaseFragment;
import com.norviza.shoppingguide.ui.widget.DragFloatView;
import com.norviza.shoppingguide.ui.widget.HackyViewPager;
import com.norviza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexPageView {

    LinearLayout getHeaderLayout();

    TextView getHotSearchText();

    ImageView getLogoImage();

    Activity getHostActivity();

    /**
     * Exposes a BaseFragment, so callers can read its visibility flags.
     */
    BaseFragment getBaseFragment();

    GridView getGridView();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorLayout();

    DragFloatView getFloatDragView();

    ImageView getFloatAdImage();

    View getCutLineView();
}
