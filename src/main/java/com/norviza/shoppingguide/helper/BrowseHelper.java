/*
 * Reads and writes footprint rows in the table defined by BrowseDataHelper. save stores a goods
 * with the current time, getAll lists rows newest first, and setOverdue and deleteInvalid manage
 * the overdue flag. Each call opens the database through the helper, and the caller closes it when
 * done, as GoodsListAdapter.openGoods does.
 */
package com.norviza.shoppingguide.helper;

import android.content.ContentValues;
import android.database.Cursor;

import com.norviza.shoppingguide.helper.base.BrowseDataHelper;
import com.norviza.shoppingguide.model.GoodsNormalBean;
import com.norviza.shoppingguide.model.db.Foot_Goods_Local;

import java.util.ArrayList;
import java.util.List;

/**
 * 足迹:记录浏览过的商品,最新的在前;再次浏览时移到最前
 */
public class BrowseHelper extends BrowseDataHelper {

    public void save(GoodsNormalBean goods) {
        ContentValues values = new ContentValues();
        values.put("goods_id", goods.getId());
        values.put("title", goods.getTitle());
        values.put("pic", goods.getImage());
        values.put("price", goods.getPrice());
        values.put("coupon_value", goods.getCoupon_value());
        values.put("sell_num", goods.getSell_num());
        values.put("is_video", goods.getIs_video());
        values.put("link", goods.getLink());
        // The browsing time is stored in epoch milliseconds and drives the newest-first order in
        // getAll.
        values.put("browsing_time", System.currentTimeMillis());
        values.put("overdue", 1);
        // replace deletes any row with the same goods_id before inserting, so browsing a goods
        // again moves it to the front and resets overdue to 1.
        getWritableDatabase().replace(TABLE, null, values);
    }

    public List<Foot_Goods_Local> getAll() {
        List<Foot_Goods_Local> records = new ArrayList<>();
        // Try-with-resources closes the cursor even if a column lookup throws.
        try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null,
                "browsing_time DESC")) {
            while (c.moveToNext()) {
                records.add(new Foot_Goods_Local(c.getString(c.getColumnIndexOrThrow("goods_id")),
                        c.getString(c.getColumnIndexOrThrow("title")), c.getString(c.getColumnIndexOrThrow("pic")),
                        c.getDouble(c.getColumnIndexOrThrow("price")), c.getDouble(c.getColumnIndexOrThrow("coupon_value")),
                        c.getString(c.getColumnIndexOrThrow("sell_num")), c.getInt(c.getColumnIndexOrThrow("is_video")),
                        c.getString(c.getColumnIndexOrThrow("link")), c.getLong(c.getColumnIndexOrThrow("browsing_time")),
                        c.getInt(c.getColumnIndexOrThrow("overdue"))));
            }
        }
        return records;
    }

    public void setOverdue(String goodsId, int overdue) {
        ContentValues values = new ContentValues();
        values.put("overdue", overdue);
        // Rows are matched by goods_id; an id with no row changes nothing.
        getWritableDatabase().update(TABLE, values, "goods_id = ?", new String[]{goodsId});
    }

    /** 删除失效(overdue为0)的记录 */
    public void deleteInvalid() {
        getWritableDatabase().delete(TABLE, "overdue = ?", new String[]{"0"});
    }
}
