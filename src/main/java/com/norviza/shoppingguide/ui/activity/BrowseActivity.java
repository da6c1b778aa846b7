/*
 * Shows the browsed goods stored by the helper: loadRecords reads every record, asks the server
 * for those ids, writes a flag back for each record and hands the list to the adapter, whether the
 * request succeeds or not. The activity is its own item-click listener, and the helper is closed
 * in onDestroy.
 */
package com.norviza.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.adapter.RecBrowseGoodsListAdapter;
import com.norviza.shoppingguide.helper.BrowseHelper;
import com.norviza.shoppingguide.model.GoodsNormalBean;
import com.norviza.shoppingguide.model.db.Foot_Goods_Local;
import com.norviza.shoppingguide.network.ApiClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 我的足迹:浏览过的商品,最新的在前;服务器已没有的商品标为失效,可一键清空
 */
public class BrowseActivity extends Activity implements RecBrowseGoodsListAdapter.ItemClickListener {

    private final BrowseHelper browseHelper = new BrowseHelper();
    private RecBrowseGoodsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecBrowseGoodsListAdapter(this, this);
        recyclerView.setAdapter(adapter);
        loadRecords();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        browseHelper.close();
    }

    /** 问服务器哪些商品还在,存下失效标记,再显示 */
    private void loadRecords() {
        // Read once and kept final so that both callbacks show the same list.
        final List<Foot_Goods_Local> records = browseHelper.getAll();
        List<String> ids = new ArrayList<>();
        for (Foot_Goods_Local record : records) {
            ids.add(record.getGoods_id());
        }
        ApiClient.getGoodsByIds(this, ids, new ApiClient.Callback<List<GoodsNormalBean>>() {
            @Override
            public void onSuccess(List<GoodsNormalBean> goods) {
                // The returned ids go into a set, so each record's check is a lookup and not a
                // scan of the list.
                Set<String> held = new HashSet<>();
                for (GoodsNormalBean bean : goods) {
                    held.add(bean.getId());
                }
                for (Foot_Goods_Local record : records) {
                    record.setOverdue(held.contains(record.getGoods_id()) ? 1 : 0);
                    // The flag is saved through the helper as well as set on the in-memory record.
                    browseHelper.setOverdue(record.getGoods_id(), record.getOverdue());
                }
                adapter.setData(records);
            }

            @Override
            public void onFailure(Exception e) {
                // On failure the records are shown with the flags they already had.
                adapter.setData(records);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The clear button deletes through the helper and then runs loadRecords again, which asks
        // the server afresh; any other click opens that item's link.
        if (view.getId() == R.id.item_browse_btn_clear_failure) {
            browseHelper.deleteInvalid();
            loadRecords();
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.getItem(position).getLink())));
        }
    }
}
