/*
 * Robolectric tests of the main screen's second page, which holds its own tab strip and a pager of
 * two goods lists, against a local test server. One test loads the first list and opens its header
 * banner. It then scrolls to check the counter and float button and returns to the top. Finally it
 * switches to the second list and re-sorts it. Another test checks that the error layout reloads,
 * and the third checks that recreating the page's view keeps two pages and two tabs.
 */
package com.norviza.shoppingguide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.ui.activity.MainActivity;
import com.norviza.shoppingguide.ui.fragment.index.IndexNineNineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.norviza.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NineNinePageTest {

    /**
     * Both fields are set by startOnNineNine.
     */
    private MainActivity activity;
    private Fragment ninePage;

    @Before
    public void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void tabsLoadSortScrollAndOpenBanner() throws Exception {
        startOnNineNine();
        RecyclerView list = list(0);
        // Position 1 is read because the list also holds the banner header.
        waitFor(() -> goods(list, 1).contains("手撕面包"));
        ViewPager banner = banner(list);
        waitFor(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        assertEquals("http://localhost:18080/page/about.html?goods=1017",
                shadowOf(activity).getNextStartedActivity().getDataString());

        View floatButton = IndexNineNineFragment.getFloatButtonLayout();
        // Before scrolling, the counter shows a total of 4 with a lower current number, and the
        // float button is hidden.
        assertTrue(counter().endsWith("/4") && !counter().equals("4/4"));
        assertFalse(floatButton.isShown());
        list.scrollBy(0, 10000);
        // A long scroll is expected to reach 4/4 and make the float button visible.
        assertEquals("4/4", counter());
        assertEquals(View.VISIBLE, floatButton.getVisibility());
        // Going to the top leaves the list unable to scroll up and hides the button again.
        IndexNineNineFragment.getFloatToTopLayout().performClick();
        waitFor(() -> !list.canScrollVertically(-1) && floatButton.getVisibility() == View.GONE);

        ViewGroup tabs = (ViewGroup) ((ViewGroup) ninePage.getView().findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        RecyclerView second = list(1);
        // Expected first two rows of the second list in its default order.
        waitFor(() -> goods(second, 1).contains("补水保湿面膜") && goods(second, 2).contains("小龙虾"));
        ((ViewGroup) page(1).findViewById(R.id.order_view_nine_nine_list)).getChildAt(2).performClick();
        // After choosing order choice 2, the first row changes while the second stays the same.
        waitFor(() -> goods(second, 1).contains("置物架") && goods(second, 2).contains("小龙虾"));
    }

    @Test
    public void errorLayoutRetriesOnceServerIsBack() throws Exception {
        // The server is stopped before the page loads so the first requests fail. finally restarts
        // it even if the wait fails.
        TestSupport.stopServer();
        View error;
        try {
            startOnNineNine();
            error = page(0).findViewById(R.id.linear_error_reload);
            waitFor(error::isShown);
        } finally {
            TestSupport.startServer();
        }
        error.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> goods(list(0), 1).contains("手撕面包"));
        assertFalse(error.isShown());
        waitFor(() -> banner(list(0)).getChildCount() > 0); // the banner had failed too
    }

    @Test
    public void pagesAndTabsStayTwoWhenViewIsMadeAgain() throws Exception {
        startOnNineNine();
        // Detaching and reattaching destroys and rebuilds the page's view. commitNow applies each
        // step at once.
        activity.getSupportFragmentManager().beginTransaction().detach(ninePage).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(ninePage).commitNow();
        ViewPager pager = (ViewPager) ninePage.getView().findViewById(R.id.viewpager);
        // Rebuilding the view must not add pages or tabs again, so both counts stay at 2.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) ((ViewGroup) ninePage.getView().findViewById(R.id.custom_smart_text_tab)).getChildAt(0)).getChildCount());
        // The first child fragment's list loads its goods again after the rebuild.
        RecyclerView first = (RecyclerView) ninePage.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.swipe_target);
        waitFor(() -> goods(first, 1).contains("手撕面包"));
    }

    private void startOnNineNine() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_main)).getChildAt(0)).getChildAt(1).performClick();
        // Item 1 of the main pager is the page under test, reached after tapping its main tab.
        ninePage = ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter()).getItem(1);
    }

    private View page(int tab) {
        ViewPager pager = (ViewPager) ninePage.getView().findViewById(R.id.viewpager);
        // Reads the view of the inner fragment the page's pager adapter returns for that tab.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private RecyclerView list(int tab) {
        return (RecyclerView) page(tab).findViewById(R.id.swipe_target);
    }

    private static ViewPager banner(RecyclerView list) {
        // The banner ViewPager is the first child of the header view found in the list.
        return (ViewPager) ((ViewGroup) list.findViewById(R.id.banner_header)).getChildAt(0);
    }

    private static String goods(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // An empty string for a row not yet laid out lets waitFor keep polling.
        return row == null ? "" : ((TextView) row.findViewById(R.id.item_snap_recycler_tv_goods_name)).getText().toString();
    }

    private static String counter() {
        // Counter text in the form current/total, read from the page's static text views.
        return IndexNineNineFragment.getCurrentNumText().getText() + "/" + IndexNineNineFragment.getTotalNumText().getText();
    }
}
