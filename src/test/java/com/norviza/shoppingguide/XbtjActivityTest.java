/*
 * Robolectric tests of XbtjActivity's list against the goods server. start() builds the activity
 * and waits until the adapter holds six items, then returns the list. The first test checks the
 * banner's images and three dots, today's goods, and loading yesterday's goods through the footer
 * button. The second test stops the server and expects a failure toast, with the button still
 * shown and nothing added to yesterday's layout. The footer's button and layout are reached
 * through static fields of XbtjFooterVH. The server is started before and after each test because
 * the failure test stops it.
 */
package com.norviza.shoppingguide;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.adapter.holder.XbtjFooterVH;
import com.norviza.shoppingguide.ui.activity.XbtjActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.norviza.shoppingguide.TestSupport.shownTexts;
import static com.norviza.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class XbtjActivityTest {

    @Before
    public void startServer() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void restartServer() throws Exception {
        TestSupport.startServer();
    }

    private RecyclerView start() throws Exception {
        XbtjActivity activity = Robolectric.buildActivity(XbtjActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        // Polls until the list holds six items, which the tests treat as the loaded state.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        return list;
    }

    @Test
    public void showsBannerAndTodayAndLoadsYesterday() throws Exception {
        RecyclerView list = start();
        ViewGroup banner = (ViewGroup) list.findViewById(R.id.banner_header_xbtj);
        // The banner's child 0 is its pager and child 1 is its row of dots, which is the order the
        // ConvenientBanner used in tests adds them.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        // Three dots means three banner items, one dot per item.
        assertEquals(3, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        assertTrue(shownTexts(list).toString().contains("纯棉短袖T恤女宽松百搭上衣"));

        // Position 5 is the last of the six items, where the footer with the load button sits.
        list.scrollToPosition(5);
        waitFor(() -> XbtjFooterVH.loadYesterdayButton.isShown());
        XbtjFooterVH.loadYesterdayButton.performClick();
        // Three children in yesterday's layout mean the load succeeded.
        waitFor(() -> XbtjFooterVH.yesterdayLayout.getChildCount() == 3);
        // Scrolls down so that yesterday's goods come on screen.
        list.scrollBy(0, 400);
        waitFor(() -> shownTexts(list).toString().contains("韩版宽松显瘦碎花连衣裙女夏季新款"));
        // After a successful load, the button is gone.
        assertEquals(View.GONE, XbtjFooterVH.loadYesterdayButton.getVisibility());
    }

    @Test
    public void failedYesterdayKeepsButtonAndSaysSo() throws Exception {
        start();
        // The server is stopped after the first load, so only the yesterday request fails.
        TestSupport.stopServer();
        XbtjFooterVH.loadYesterdayButton.performClick();
        // Waits for any toast, then checks its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("加载失败,请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, XbtjFooterVH.loadYesterdayButton.getVisibility());
        // The failed load must add nothing to yesterday's layout.
        assertEquals(0, XbtjFooterVH.yesterdayLayout.getChildCount());
    }
}
