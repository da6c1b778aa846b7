/*
 * Robolectric tests of the Today page, IndexTodayNewsFragment, inside MainActivity, run against
 * the goods server on a screen 1000dp tall. start() builds the activity and takes the fragment.
 * startLoaded() also waits for DRESS in the new-arrivals list. page(i) and list(i) reach each
 * pager page through the fragment class's static viewPager, and tabs() reads the tab strip. The
 * tests cover the hot-search row, tab order, banner, category header and sort bar, the title grid
 * popup, the back key, the draggable float ad, the scroll counter, pull-to-refresh and error
 * retry. Waits go through TestSupport.waitFor, which advances the main looper in 100 ms steps for
 * up to ten seconds.
 */
package com.norviza.shoppingguide;

import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.ui.activity.MainActivity;
import com.norviza.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.norviza.shoppingguide.ui.widget.DragFloatView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.norviza.shoppingguide.TestSupport.shownTexts;
import static com.norviza.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Today page of MainActivity against the stand-in server; a tall screen shows two goods rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class TodayPageTest {

    /**
     * DRESS and TEE serve as markers: DRESS shows in new arrivals and in the first category, and
     * the two swap places when that category is sorted by price.
     */
    private static final String DRESS = "韩版宽松显瘦碎花连衣裙女夏季新款";
    private static final String TEE = "纯棉短袖T恤女宽松百搭上衣";

    private MainActivity activity;
    /**
     * Taken from the activity's first fragment in start(); the helpers below read its views.
     */
    private IndexTodayNewsFragment today;

    @Before
    public void startServer() throws Exception {
        TestSupport.startServer();
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast fails unless the first fragment in the support fragment manager is the Today
        // fragment.
        today = (IndexTodayNewsFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** Starts and waits for the new arrivals' goods. */
    private void startLoaded() throws Exception {
        start();
        waitFor(() -> shownTexts(list(0)).contains(DRESS));
    }

    private View page(int i) {
        // Goes through the static viewPager's adapter to page i's fragment and returns that
        // fragment's view, which is null until the fragment has created it.
        return ((FragmentPagerAdapter) IndexTodayNewsFragment.viewPager.getAdapter()).getItem(i).getView();
    }

    private RecyclerView list(int i) {
        // swipe_target is the RecyclerView inside each page's refresh layout.
        return (RecyclerView) page(i).findViewById(R.id.swipe_target);
    }

    private ViewGroup tabs() {
        // The tab layout's first child holds one view per tab, index 0 being new arrivals; the
        // title test casts each one to TextView.
        return (ViewGroup) today.getTabLayout().getChildAt(0);
    }

    /** Taps the first category's tab (女装, cid 1) and waits for its goods. */
    private void openCategory() throws Exception {
        startLoaded();
        // Tab 1 is the first category after new arrivals, so its goods land in list(1).
        tabs().getChildAt(1).performClick();
        waitFor(() -> shownTexts(list(1)).contains(DRESS));
    }

    @Test
    public void searchRowShowsHotSearchAndStartsWebSearch() throws Exception {
        start();
        // The hot-search word comes from the server, so polling waits for that load.
        waitFor(() -> "夏季连衣裙".equals(today.getHotSearchText().getText().toString()));
        activity.findViewById(R.id.linear_title_search_rec).performClick();
        // The StatAgent class used in tests writes each event to the log under the tag StatAgent,
        // so the click event is found in Robolectric's captured logs.
        assertTrue(ShadowLog.getLogsForTag("StatAgent").stream()
                .anyMatch(log -> log.msg.contains("linear_click_index_to_search")));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        // The web search must carry the hot-search word shown in the row as its query.
        assertEquals("夏季连衣裙", search.getStringExtra(SearchManager.QUERY));
    }

    @Test
    public void tabsAreNewArrivalsThenCategoriesInServerOrder() throws Exception {
        start();
        waitFor(() -> tabs().getChildCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs().getChildCount(); i++) {
            titles.add(((TextView) tabs().getChildAt(i)).getText().toString());
        }
        // New arrivals come first, then the categories in the order the server sends them.
        assertEquals(Arrays.asList("今日上新", "女装", "美妆", "食品", "数码"), titles);
    }

    @Test
    public void newArrivalsShowBannerAndGoodsWithoutSwipe() throws Exception {
        startLoaded();
        ImageView bannerImage = (ImageView) list(0).findViewById(R.id.img_new_banner);
        // Both conditions are needed: the banner must be visible and its image must have loaded.
        waitFor(() -> bannerImage.isShown() && bannerImage.getDrawable() != null);
    }

    @Test
    public void categoryTabShowsImageOrderBarAndGoods() throws Exception {
        openCategory();
        // Tapping the tab must also move the pager to page 1.
        assertEquals(1, IndexTodayNewsFragment.viewPager.getCurrentItem());
        ImageView image = (ImageView) list(1).findViewById(R.id.image_category_list_header1);
        waitFor(() -> image.isShown() && image.getDrawable() != null);
        // The sort bar labels must come before the goods, and the goods must appear in the
        // server's default order.
        assertTrue(shownOrder(list(1), "综合", "销量", "价格", "券额", DRESS, TEE, "高腰阔腿牛仔裤女显瘦垂感拖地裤"));
        // The mask product belongs to another category, page 2, so it must not appear here.
        assertFalse(shownTexts(list(1)).contains("补水保湿面膜20片装 玻尿酸精华"));
    }

    @Test
    public void priceOrderPutsLowPriceFirst() throws Exception {
        openCategory();
        ((ViewGroup) list(1).findViewById(R.id.item_order_view_today_category)).getChildAt(2).performClick();
        // Sorted by price, TEE is expected ahead of DRESS, reversing the default order.
        waitFor(() -> shownOrder(list(1), TEE, DRESS, "法式复古雪纺衬衫女长袖防晒衫", "高腰阔腿牛仔裤女显瘦垂感拖地裤"));
    }

    /** Whether the texts are all on screen under the view, in this order. */
    private static boolean shownOrder(View view, String... texts) {
        // Joining with "|" lets indexOf search all the texts at once. For example, shown
        // "综合|销量|A|B" gives A at 6 and B at 8.
        String shown = String.join("|", shownTexts(view));
        // Starts at -1 so that a first text found at index 0 still counts as after it.
        int at = -1;
        for (String text : texts) {
            int next = shown.indexOf(text);
            // A missing text gives -1, and an earlier one gives a smaller index; either fails the
            // check. In the example above, asking for ("B", "A") finds A at 6, which is not past
            // 8, so the result is false. indexOf finds only the first occurrence, so a text that
            // is part of an earlier one can match too early.
            if (next <= at) {
                return false;
            }
            at = next;
        }
        return true;
    }

    @Test
    public void deployGridShowsTitlesAndSelectsPage() throws Exception {
        startLoaded();
        View pop = activity.findViewById(R.id.layout_today_pop);
        // The deploy button opens the popup grid of tab titles.
        activity.findViewById(R.id.linear_today_deploy).performClick();
        GridView grid = today.getGridView();
        waitFor(() -> shownTexts(grid).equals(Arrays.asList("今日上新", "女装", "美妆", "食品", "数码")));
        // Position 2 is the third title, so page 2 and tab 2 should be selected.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        // The pager's smooth scroll moves only as frames are drawn, so draw them.
        View screen = activity.getWindow().getDecorView();
        // One bitmap the size of the window is reused, and each poll draws the whole window into
        // it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        waitFor(() -> {
            screen.draw(new Canvas(bitmap));
            // The popup must close, and the mask product from page 2's list must be on screen.
            return !pop.isShown() && shownTexts(page(2)).contains("补水保湿面膜20片装 玻尿酸精华");
        });
        // The tab strip must follow the page picked in the grid.
        assertTrue(tabs().getChildAt(2).isSelected());
    }

    @Test
    public void backKeyClosesOpenGridThenLeaves() throws Exception {
        startLoaded();
        View pop = activity.findViewById(R.id.layout_today_pop);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        // The first back press must close the popup without finishing the activity; only the
        // second one leaves.
        assertTrue(pop.isShown());
        pressBack();
        waitFor(() -> !pop.isShown());
        assertFalse(activity.isFinishing());
        pressBack();
        assertTrue(activity.isFinishing());
    }

    private void pressBack() {
        // Android acts on back when the key is released after a tracked press, so both the down
        // and up events are sent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void floatAdShowsPictureDragsAndOpensLink() throws Exception {
        start();
        DragFloatView ad = today.getFloatDragView();
        // Waits until the ad is visible and its picture has loaded.
        waitFor(() -> ad.isShown() && today.getFloatAdImage().getDrawable() != null);
        // The touch moves from (10, 10) to (60, 110), a move of 50 by 100, which must become the
        // view's translation.
        touch(ad, MotionEvent.ACTION_DOWN, 10, 10);
        touch(ad, MotionEvent.ACTION_MOVE, 60, 110);
        touch(ad, MotionEvent.ACTION_UP, 60, 110);
        assertEquals(50, ad.getTranslationX(), 0.1);
        assertEquals(100, ad.getTranslationY(), 0.1);
        // A drag must not count as a click, so no activity may start.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A press and release at the same point is a click and must open the ad's link.
        touch(ad, MotionEvent.ACTION_DOWN, 10, 10);
        touch(ad, MotionEvent.ACTION_UP, 10, 10);
        assertEquals("http://localhost:18080/page/about.html", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both 0, and x and y are relative to the view that receives
        // the event.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void scrollShowsFloatButtonWithCounterAndToTop() throws Exception {
        startLoaded();
        View floatButton = IndexTodayNewsFragment.getRelativeFloatBtn();
        // At the top of the list, the float button must be hidden.
        assertFalse(floatButton.isShown());
        // Scrolling 300 px down must bring the float button up.
        list(0).scrollBy(0, 300);
        waitFor(floatButton::isShown);
        // The counter is expected to read the last visible position, "/", "7" and the to-top
        // label; for example, if position 4 is the last visible one, the texts are ["4", "/", "7",
        // "顶部"].
        int last = ((LinearLayoutManager) list(0).getLayoutManager()).findLastVisibleItemPosition();
        assertEquals(Arrays.asList(String.valueOf(last), "/", "7", "顶部"), shownTexts(floatButton));
        IndexTodayNewsFragment.getLinearFloatBtnToTop().performClick();
        // canScrollVertically(-1) is false once the list is back at the top, where the button must
        // hide again.
        waitFor(() -> !list(0).canScrollVertically(-1));
        assertFalse(floatButton.isShown());
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        startLoaded();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) page(0).findViewById(R.id.swipeToLoadLayout);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, with no drag gesture. This breaks if the support library renames that
        // field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, so the wait below can see the app turn it off when its
        // reload finishes.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        // After the reload, the goods must still be listed.
        assertTrue(shownTexts(list(0)).contains(DRESS));
    }

    @Test
    public void serverDownShowsErrorAndRetryLoads() throws Exception {
        // Stopping the server before start makes the very first load fail. The finally block
        // restarts it because this class has no @After method.
        TestSupport.stopServer();
        try {
            start();
            View error = today.getErrorLayout();
            waitFor(error::isShown);
            // The server is back before the retry is tapped, so the reload can succeed.
            TestSupport.startServer();
            error.findViewById(R.id.btn_error_reload).performClick();
            waitFor(() -> !error.isShown() && shownTexts(list(0)).contains(DRESS));
            // The retry must also reload the hot-search word and the float ad, not only the list.
            assertEquals("夏季连衣裙", today.getHotSearchText().getText().toString());
            waitFor(today.getFloatDragView()::isShown);

            // A category whose first load fails gets its goods and image on retry.
            TestSupport.stopServer();
            // This category's first load happens while the server is down, so its page shows its
            // own error view.
            tabs().getChildAt(1).performClick();
            View listError = page(1).findViewById(R.id.linear_error_reload);
            waitFor(listError::isShown);
            TestSupport.startServer();
            listError.findViewById(R.id.btn_error_reload).performClick();
            ImageView image = (ImageView) list(1).findViewById(R.id.image_category_list_header1);
            // The retry must bring back the category's goods and its header image.
            waitFor(() -> !listError.isShown() && shownTexts(list(1)).contains(DRESS) && image.getDrawable() != null);
        } finally {
            // startServer does nothing if the retry above already left a server running.
            TestSupport.startServer();
        }
    }
}
