/*
 * Robolectric tests of the rounds screen against a local test server. The first test walks the
 * looping banner with its dot markers and links, the round tabs, and the float button after a long
 * scroll. It then switches between tabs before goods have loaded, and opens a goods row into
 * history. The second test starts with the server stopped and checks that the error layout reloads
 * once the server is back. The helpers find a round's page, a row, a title and the marked dot.
 */
package com.norviza.shoppingguide;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.helper.BrowseHelper;
import com.norviza.shoppingguide.ui.activity.DdqActivity;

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
public class DdqActivityTest {

    /**
     * Set by each test before the helpers read views from it.
     */
    private DdqActivity activity;

    @Before
    public void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void bannerRoundsAndGoods() throws Exception {
        // setup() brings the activity up with its views, but server data arrives later, which is
        // why every check on data waits.
        activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.banner_ddq);
        ViewPager bannerPager = (ViewPager) banner.getChildAt(0);
        ViewGroup dots = (ViewGroup) banner.getChildAt(1);
        // Three banner entries give three dots, with the first one marked.
        waitFor(() -> dots.getChildCount() == 3);
        assertEquals(0, markedDot(dots));
        assertEquals("http://localhost:18080/page/about.html?goods=1006", tapBanner(bannerPager));
        // The pager's starting item is not assumed to be 0, so steps are taken from it. Moving two
        // ahead marks dot 2, and three ahead marks dot 0 again, which shows that the pager loops
        // over the three banners.
        int first = bannerPager.getCurrentItem();
        bannerPager.setCurrentItem(first + 2, false);
        assertEquals(2, markedDot(dots));
        // The third banner's link has no goods query.
        assertEquals("http://localhost:18080/page/about.html", tapBanner(bannerPager));
        bannerPager.setCurrentItem(first + 3, false);
        assertEquals(0, markedDot(dots));
        assertEquals("http://localhost:18080/page/about.html?goods=1006", tapBanner(bannerPager));

        // The tabs are the children of the tab strip's single inner row.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab)).getChildAt(0);
        String[] rounds = activity.getResources().getStringArray(R.array.ddq_round_name);
        assertEquals(rounds.length, tabs.getChildCount());
        for (int i = 0; i < rounds.length; i++) {
            assertEquals(rounds[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        // Round 0 shows its goods once loaded.
        waitFor(() -> goods(page(0), 0).contains("夏季冰丝凉席"));
        // Scrolling far down is expected to show the float button and a counter of 3.
        page(0).findViewById(R.id.swipe_target).scrollBy(0, 10000);
        assertTrue(DdqActivity.getFloatButtonLayout().isShown());
        assertEquals("3", DdqActivity.getCurrentNumText().getText().toString());
        // leaves 10:00 before its goods come, and comes back to it from three tabs away
        tabs.getChildAt(1).performClick();
        tabs.getChildAt(4).performClick();
        // Round 4 is expected to end on its empty layout.
        waitFor(() -> page(4).findViewById(R.id.relative_empty_base).isShown());
        tabs.getChildAt(1).performClick();
        // Round 1's goods still arrive even though its tab was left before they loaded.
        waitFor(() -> goods(page(1), 0).contains("保温杯"));
        goodsRow(page(1), 0).performClick();
        assertEquals("http://localhost:18080/page/about.html?goods=1007", nextLink());
        // Opening a goods row puts it at the head of browsing history.
        assertEquals("1007", new BrowseHelper().getAll().get(0).getGoods_id());
    }

    @Test
    public void errorLayoutRetriesOnceServerIsBack() throws Exception {
        // The server is stopped before the activity starts so the first load fails. finally
        // restarts it even if the wait times out.
        TestSupport.stopServer();
        try {
            activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
            waitFor(() -> page(0).findViewById(R.id.linear_error_reload).isShown());
        } finally {
            TestSupport.startServer();
        }
        // The retry button reloads once the server is back.
        page(0).findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> goods(page(0), 0).contains("夏季冰丝凉席"));
        assertFalse(page(0).findViewById(R.id.linear_error_reload).isShown());
    }

    private View page(int round) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // Reads the view of the fragment the pager's adapter returns for that round.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(round).getView();
    }

    private static View goodsRow(View page, int position) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        // Returns null when the row is not laid out; goods turns that into an empty string.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String goods(View page, int position) {
        View row = goodsRow(page, position);
        // An empty string for a missing row lets waitFor keep polling instead of throwing.
        return row == null ? "" : ((TextView) row.findViewById(R.id.item_snap_recycler_tv_goods_name)).getText().toString();
    }

    private String nextLink() {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /** 等当前的广告页显示出图片,点它,返回打开的链接 */
    private String tapBanner(ViewPager pager) throws Exception {
        // One-element array so the lambda can store the page it finds.
        ImageView[] page = new ImageView[1];
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                // The page whose left edge equals the pager's scroll offset is the one on screen.
                // Width above 0 skips pages that are not laid out yet.
                if (child.getLeft() == pager.getScrollX() && child.getWidth() > 0) {
                    page[0] = (ImageView) child;
                }
            }
            // Waits until the image has a drawable, meaning it has loaded.
            return page[0] != null && page[0].getDrawable() != null;
        });
        page[0].performClick();
        return nextLink();
    }

    private int markedDot(ViewGroup dots) {
        int marked = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable dot = (GradientDrawable) ((ImageView) dots.getChildAt(i)).getDrawable();
            // The marked dot is filled with the theme colour. The assertion inside the loop fails
            // if two dots are marked.
            if (dot.getColor().getDefaultColor() == activity.getColor(R.color.theme)) {
                assertEquals(-1, marked);
                marked = i;
            }
        }
        // Returns -1 when no dot is marked.
        return marked;
    }
}
