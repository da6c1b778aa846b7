/*
 * Robolectric test of browsing history against a local test server. It stores one goods record
 * directly, then opens two goods from the recommendation screen. It checks that the history screen
 * lists the opened goods newest first, each with a browse time, followed by a clear button and the
 * stored record marked as invalid. Finally it checks that clearing removes that record from both
 * the list and storage.
 */
package com.norviza.shoppingguide;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app754448.R;
import com.google.gson.Gson;
import com.norviza.shoppingguide.helper.BrowseHelper;
import com.norviza.shoppingguide.model.GoodsNormalBean;
import com.norviza.shoppingguide.ui.activity.BrowseActivity;
import com.norviza.shoppingguide.ui.activity.XbtjActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.norviza.shoppingguide.TestSupport.shownTexts;
import static com.norviza.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseActivityTest {

    /**
     * Prefix of every goods link; the goods id is appended to it.
     */
    private static final String LINK = "http://localhost:18080/page/about.html?goods=";

    @Before
    public void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void showsBrowsedGoodsNewestFirstAndClearsInvalid() throws Exception {
        // Id 9999 is saved as if it had been browsed. The history screen is expected to show it
        // under 失效.
        new BrowseHelper().save(new Gson().fromJson("{\"id\": \"9999\", \"title\": \"已下架的商品\", \"price\": 5}",
                GoodsNormalBean.class));
        XbtjActivity xbtj = Robolectric.buildActivity(XbtjActivity.class).setup().get();
        RecyclerView goods = (RecyclerView) xbtj.findViewById(R.id.swipe_target);
        // Waits until the server data has filled the adapter to six items before tapping rows.
        waitFor(() -> goods.getAdapter().getItemCount() == 6);
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> true);
        goods.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Only the latest started activity is checked, which is the one opened from position 2.
        assertEquals(LINK + "1005", shadowOf(xbtj).getNextStartedActivity().getDataString());

        BrowseActivity activity = Robolectric.buildActivity(BrowseActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        // Polls until the history list reaches four adapter items.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        String shown = String.join("|", shownTexts(list));
        // Pattern for one browse time in the yyyy-MM-dd HH:mm shape that TimeFormatter produces.
        String time = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d";
        // Expected order: the newest opened goods first, then the older one, each with a price
        // without trailing zeros and a browse time. These are followed by the clear button text
        // and the invalid goods. The whole text is passed as the message so a failure shows it.
        assertTrue(shown, shown.matches("视频\\|蓝牙耳机无线运动跑步超长续航\\|券后¥\\|69\\|.*\\|" + time
                + "\\|视频\\|纯棉短袖T恤女宽松百搭上衣\\|券后¥\\|39.9\\|.*\\|" + time
                + "\\|一键清空失效宝贝\\|失效\\|已下架的商品\\|.*"));
        // Tapping the first history row opens the newest goods, 1005, again.
        list.getChildAt(0).performClick();
        assertEquals(LINK + "1005", shadowOf(activity).getNextStartedActivity().getDataString());

        // The clear button is found inside the row at adapter position 2.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_browse_btn_clear_failure).performClick();
        // After clearing, the list shrinks to two items and storage holds two records.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, new BrowseHelper().getAll().size());
        waitFor(() -> !shownTexts(list).contains("已下架的商品") && shownTexts(list).contains("纯棉短袖T恤女宽松百搭上衣"));
    }
}
