/*
 * Robolectric test of the main screen against a local test server. It checks that the screen
 * starts on the first page with its goods. It then checks that tapping tabs 1 and 2 moves the
 * pager to that page and shows that page's content.
 */
package com.norviza.shoppingguide;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.norviza.shoppingguide.TestSupport.shownTexts;
import static com.norviza.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void startsOnTodayAndTabsSwitchPages() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // The bottom tabs are the children of the tab strip's single inner row.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_main)).getChildAt(0);
        // Polls the texts shown inside the pager until the first page's goods title appears.
        waitFor(() -> shownTexts(pager).contains("夏季连衣裙"));

        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> shownTexts(pager).contains("19.9特惠"));

        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        waitFor(() -> shownTexts(pager).contains("清除缓存"));
    }
}
