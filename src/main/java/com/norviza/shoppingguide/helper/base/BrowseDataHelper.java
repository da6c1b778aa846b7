/*
 * Opens browse.db at schema version 1 and creates the footprint table when the file is first
 * created. goods_id is the primary key, so each goods has at most one row.
 */
package com.norviza.shoppingguide.helper.base;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norviza.shoppingguide.GuideApplication;

/**
 * 足迹数据库:一个商品id一行
 */
public class BrowseDataHelper extends SQLiteOpenHelper {

    protected static final String TABLE = "foot_goods";

    public BrowseDataHelper() {
        // Uses the application context, so it must be constructed after GuideApplication.onCreate
        // has run.
        super(GuideApplication.getContext(), "browse.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (goods_id TEXT PRIMARY KEY, title TEXT, pic TEXT,"
                + " price REAL, coupon_value REAL, sell_num TEXT, is_video INTEGER, link TEXT,"
                + " browsing_time INTEGER, overdue INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
