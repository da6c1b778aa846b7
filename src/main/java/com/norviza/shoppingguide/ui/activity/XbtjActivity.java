/*
 * Builds a goods list screen from a vertical RecyclerView and two requests. The adapter gets one
 * header view holder and one footer view holder before it is attached. A JSON request fills the
 * header with banner image URLs, and a separate goods request fills the list. Neither callback
 * depends on the other, and a failure in either one is dropped silently.
 */
package com.norviza.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.adapter.GoodsListAdapter;
import com.norviza.shoppingguide.adapter.holder.XbtjFooterVH;
import com.norviza.shoppingguide.adapter.holder.XbtjHeaderVH;
import com.norviza.shoppingguide.model.GoodsNormalBean;
import com.norviza.shoppingguide.network.ApiClient;
import com.norviza.shoppingguide.util.SpaceItemDecoration;

import java.util.List;

/**
 * 小编推荐:头部广告条,今日推荐商品,尾部可加载昨日推荐
 */
public class XbtjActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 10010 selects the linear mode of SpaceItemDecoration, so each item gets 8 dp of space
        // below it only.
        recyclerView.addItemDecoration(new SpaceItemDecoration(10010, 8));
        final GoodsListAdapter adapter = new GoodsListAdapter(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final XbtjHeaderVH header = new XbtjHeaderVH(inflater.inflate(R.layout.item_xbtj_header, recyclerView, false), this);
        XbtjFooterVH footer = new XbtjFooterVH(inflater.inflate(R.layout.item_xbtj_footer, recyclerView, false), this);
        footer.bindLoadYesterdayClick();
        adapter.addHeader(header);
        adapter.setFooter(footer);
        recyclerView.setAdapter(adapter);

        // The banner endpoint is read as a plain list of strings. header and adapter are final so
        // these anonymous callbacks can reach them.
        ApiClient.get(this, "banners/xbtj.json", ApiClient.listOf(String.class), new ApiClient.Callback<List<String>>() {
            @Override
            public void onSuccess(List<String> imageUrls) {
                header.bindBannerData(imageUrls);
            }

            // A failed banner request is ignored with no retry, so the header keeps whatever it
            // showed before.
            @Override
            public void onFailure(Exception e) {
            }
        });
        // The goods request uses the key "xbtj:today" with 0 as its third argument, and a
        // successful result is handed to the adapter through setGoods.
        ApiClient.getGoods(this, "xbtj:today", 0, new ApiClient.Callback<List<GoodsNormalBean>>() {
            @Override
            public void onSuccess(List<GoodsNormalBean> goods) {
                adapter.setGoods(goods);
            }

            // A failed goods request is ignored, so setGoods is never called for this screen.
            @Override
            public void onFailure(Exception e) {
            }
        });
    }
}
