/*
 * A horizontally scrolling strip of text tabs kept in step with a ViewPager. setupWithViewPager
 * builds one tab per indicator, and each tab's click jumps the pager to its position without
 * animation. A page-change listener marks the selected tab and scrolls the strip to centre it.
 * Only one pager is listened to at a time, because setting up again moves the listener from the
 * old pager to the new one.
 */
package com.norviza.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app754448.R;

import java.util.List;

/**
 * 标签栏:一个标签一个标题,点击标签选中对应页面,当前页面的标签被标记
 */
public class CustomTabLayout extends HorizontalScrollView {

    /**
     * The single row holding all tabs, added as the scroll view's only direct child.
     */
    private final LinearLayout tabs;
    private ViewPager viewPager;
    /**
     * A single listener instance is kept in a field so it can later be removed from the previous
     * pager.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            markTab(position);
        }
    };

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport stretches the row to the strip's width when the tabs are narrower.
        // The weight of 1 on each tab then shares out that extra space.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(final ViewPager pager, List<TabIndicator> indicators) {
        // Detach from the old pager so its page changes no longer mark tabs here.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        // Old tabs are cleared before rebuilding, so calling again with the same list does not
        // duplicate them.
        tabs.removeAllViews();
        for (int i = 0; i < indicators.size(); i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(indicators.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(32, 0, 32, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position, false);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        // Marks the pager's current page right away, because the listener only fires on later page
        // changes.
        markTab(pager.getCurrentItem());
    }

    private void markTab(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.text_selected : R.color.text_normal));
        }
        // Guards against a pager position with no tab, such as a pager holding more pages than
        // there are indicators.
        if (position < tabs.getChildCount()) {
            View tab = tabs.getChildAt(position);
            // Centres the tab: in a strip 1080 px wide, a tab with left 900 and width 200 gives a
            // scroll target of 900 - (1080 - 200) / 2 = 460.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}
