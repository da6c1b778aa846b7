/*
 * Robolectric tests of MainActivity's personal page, the ViewPager's page at index 2. They check
 * the cache size and version it shows, the intent each row starts, cache clearing, and the update
 * check's three outcomes. Each test first calls open(), which builds the activity, writes a known
 * 2,000,000-byte file into its cache folder, switches to the page and waits until the version name
 * is filled in. The goods server is started before and after every test because the update test
 * stops it; TestSupport.startServer does nothing while a server is already running.
 */
package com.norviza.shoppingguide;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.ui.activity.BrowseActivity;
import com.norviza.shoppingguide.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import static com.norviza.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalPageTest {

    /**
     * Set by open(), so every test must call open() before touching views.
     */
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Restores the server that checkUpdateShowsNewVersionOrLatestOrFailure stops, so later tests
     * in this class still reach it.
     */
    @After
    public void restartServer() throws Exception {
        TestSupport.startServer();
    }

    private TextView text(int id) {
        return (TextView) activity.findViewById(id);
    }

    private void open() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the cache file is written.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The file goes under the activity's own cache dir, so the page's cache size and the
        // clear-cache row both act on it.
        File folder = new File(activity.getCacheDir(), "a");
        folder.mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(new File(folder, "b.bin"), "rw")) {
            // Extending the length alone gives a 2,000,000-byte file, which the size assertion
            // below expects to read as 2.0x MB.
            file.setLength(2000000);
        }
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        // An empty version name means the page has not been filled yet. waitFor runs the main
        // looper in 100 ms steps and fails after ten seconds.
        waitFor(() -> text(R.id.tv_personal_version_name).length() > 0);
    }

    /**
     * Returns the intent this click started, or null if it started none. Robolectric removes each
     * intent as it is read, so a later tap never sees an earlier one.
     */
    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsCacheSizeAndVersionAndRowsOpenTheirPages() throws Exception {
        open();
        // The pattern requires two decimals, such as 2.00 MB or 2.07 MB.
        assertTrue(text(R.id.tv_personal_cache_size).getText().toString().matches("2\\.0\\d MB"));
        assertEquals("1.0", text(R.id.tv_personal_version_name).getText().toString());

        // The four trade rows are expected to open, in order, the four URLs of trade_page_url; for
        // example, i = 1 (my orders) must view trade[1].
        String[] trade = activity.getResources().getStringArray(R.array.trade_page_url);
        int[] tradeRows = {R.id.linear_to_mycar, R.id.linear_to_myorder, R.id.linear_to_logistics, R.id.linear_to_after_sale};
        for (int i = 0; i < 4; i++) {
            Intent intent = tap(tradeRows[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(trade[i], intent.getDataString());
        }
        // The footprint row starts BrowseActivity by class, not a URL.
        assertEquals(BrowseActivity.class.getName(), tap(R.id.linear_personal_foot).getComponent().getClassName());
        assertEquals("http://localhost:18080/page/suggestion.html", tap(R.id.linear_personal_suggestion).getDataString());
        assertEquals("http://localhost:18080/page/service.html", tap(R.id.linear_personal_service).getDataString());
        Intent about = tap(R.id.linear_personal_about_us);
        assertEquals(Intent.ACTION_VIEW, about.getAction());
        assertEquals("http://localhost:18080/page/about.html", about.getDataString());

        // Share wraps an ACTION_SEND intent in a chooser, and the inner intent is read back from
        // EXTRA_INTENT.
        Intent chooser = tap(R.id.linear_personal_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void clearCacheEmptiesTheFolder() throws Exception {
        open();
        tap(R.id.linear_personal_clear_cache);
        // After clearing, the 2,000,000-byte file written by open() must no longer count, giving
        // "0 B".
        assertEquals("0 B", text(R.id.tv_personal_cache_size).getText().toString());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkUpdateShowsNewVersionOrLatestOrFailure() throws Exception {
        open();
        TextView newVersion = text(R.id.tv_personal_version_name_notification);
        // With the installed version, the server's answer counts as newer, so the notification
        // view must appear showing 1.1 along with the remind view.
        tap(R.id.linear_personal_update);
        waitFor(() -> newVersion.isShown());
        assertEquals("1.1", newVersion.getText().toString());
        assertTrue(text(R.id.tv_personal_version_name_remind).isShown());

        // Raising the installed versionCode to 2 in Robolectric's package manager makes the same
        // server answer count as not newer, so the latest-version toast is expected.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        tap(R.id.linear_personal_update);
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // With no server, the request fails and the failure toast is expected; the @After method
        // starts the server again.
        TestSupport.stopServer();
        tap(R.id.linear_personal_update);
        waitFor(() -> "检查更新失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
