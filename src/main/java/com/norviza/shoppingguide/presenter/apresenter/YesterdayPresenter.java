/*
 * Loads the goods list keyed "xbtj:yesterday" and appends one inflated goods row per item to the
 * footer's yesterday layout, then shows that layout and hides the load button. It works entirely
 * through XbtjFooterVH's static yesterdayLayout and loadYesterdayButton, so both must be set
 * before it is called. On failure only a toast appears and the button stays, so the user can tap
 * again.
 */
package com.norviza.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.adapter.GoodsListAdapter;
import com.norviza.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH;
import com.norviza.shoppingguide.adapter.holder.XbtjFooterVH;
import com.norviza.shoppingguide.model.GoodsNormalBean;
import com.norviza.shoppingguide.network.ApiClient;

import java.util.List;

/**
 * 小编推荐:加载昨日推荐,一个商品一行加进尾部,然后隐藏按钮;失败时按钮保留并提示
 */
public class YesterdayPresenter {

    public static void loadYesterday() {
        // The layout's context must be an Activity, because the inflater and openGoods both use
        // it.
        final Activity activity = (Activity) XbtjFooterVH.yesterdayLayout.getContext();
        ApiClient.getGoods(activity, "xbtj:yesterday", 0, new ApiClient.Callback<List<GoodsNormalBean>>() {
            @Override
            public void onSuccess(List<GoodsNormalBean> goods) {
                for (int i = 0; i < goods.size(); i++) {
                    final GoodsNormalBean bean = goods.get(i);
                    View row = LayoutInflater.from(activity).inflate(R.layout.item_recycler_snap_goods,
                            XbtjFooterVH.yesterdayLayout, false);
                    // These rows live outside the RecyclerView, so each is bound once, with its
                    // index in the result as its position.
                    new SnapUpGoodsListLinearVH(row, activity).bindData(bean, i);
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoodsListAdapter.openGoods(activity, bean);
                        }
                    });
                    XbtjFooterVH.yesterdayLayout.addView(row);
                }
                XbtjFooterVH.yesterdayLayout.setVisibility(View.VISIBLE);
                XbtjFooterVH.loadYesterdayButton.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
