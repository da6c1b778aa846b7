/*
 * Robolectric tests of two list parts. The first binds a goods row holder twice with goods parsed
 * from JSON. It checks the title prefix and new flag by is_tmall, prices and coupons without
 * trailing zeros, and the sales number. The second checks that the rounds screen's tab strip and
 * pager follow each other in both directions.
 */
package com.norviza.shoppingguide;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app754448.R;
import com.google.gson.Gson;
import com.norviza.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH;
import com.norviza.shoppingguide.model.GoodsNormalBean;
import com.norviza.shoppingguide.ui.activity.DdqActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodsListPartsTest {

    /**
     * Reads the text of the view with this id inside the row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void goodsRowShowsNewFlagOnlyForNonTmallAndPricesWithoutTrailingZeros() {
        // A plain Activity is enough as context for inflating and binding one row.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated without a parent because the row is used outside any list.
        View row = LayoutInflater.from(activity).inflate(R.layout.item_recycler_snap_goods, null);
        SnapUpGoodsListLinearVH holder = new SnapUpGoodsListLinearVH(row, activity);

        // Goods with is_tmall 0, whose 9.90 and 10.0 must show as 9.9 and 10.
        holder.bindData(new Gson().fromJson("{\"title\":\"凉席\",\"price\":9.90,\"coupon_value\":10.0,"
                + "\"sell_num\":\"1260\",\"is_tmall\":0}", GoodsNormalBean.class), 0);
        // For is_tmall 0 the title is expected to start with two ideographic spaces and a tab, and
        // the new flag is visible.
        assertEquals("\u3000\u3000\t凉席", text(row, R.id.item_snap_recycler_tv_goods_name));
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_snap_recycler_linear_new_flag).getVisibility());
        assertEquals("9.9", text(row, R.id.item_snap_recycler_tv_goods_price));
        assertEquals("10", text(row, R.id.item_snap_recycler_tv_goods_coupon));
        assertEquals("1260", text(row, R.id.item_snap_recycler_tv_sale_num));

        // The same holder is bound again, so the prefix and flag from the first binding must be
        // undone, not left over.
        holder.bindData(new Gson().fromJson("{\"title\":\"台灯\",\"price\":129.5,\"coupon_value\":20.5,"
                + "\"sell_num\":\"88\",\"is_tmall\":1}", GoodsNormalBean.class), 1);
        assertEquals("台灯", text(row, R.id.item_snap_recycler_tv_goods_name));
        assertEquals(View.GONE, row.findViewById(R.id.item_snap_recycler_linear_new_flag).getVisibility());
        assertEquals("129.5", text(row, R.id.item_snap_recycler_tv_goods_price));
        assertEquals("20.5", text(row, R.id.item_snap_recycler_tv_goods_coupon));
    }

    @Test
    public void tabStripAndPagerFollowEachOther() throws Exception {
        TestSupport.startServer();
        Activity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab)).getChildAt(0);
        // Five round tabs, with 10:00 as the second.
        assertEquals(5, tabs.getChildCount());
        assertEquals("10:00", ((TextView) tabs.getChildAt(1)).getText().toString());

        // A tab click moves the pager without animation, so the check can follow at once.
        tabs.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertSelectedTab(tabs, 3);

        // A pager change reaches the strip through its page listener and moves the marking.
        pager.setCurrentItem(1);
        assertSelectedTab(tabs, 1);
    }

    /**
     * Checks that exactly the given tab is selected and every other tab is not.
     */
    private static void assertSelectedTab(ViewGroup tabs, int selected) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            assertEquals(i == selected, tabs.getChildAt(i).isSelected());
        }
    }
}
