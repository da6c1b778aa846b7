/*
 * Holds the sort-order bar of a category-detail list header. The constructor finds the
 * GoodsListOrderByView by id directly, since no field here carries @Bind, and showOrderView makes
 * it visible. Nothing in this class hides it again.
 */
package com.norviza.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 分类详情头布局2:排序
 */

public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder {

    private Context appContext;
    private Activity activity;

    /**
     * Public so code outside the holder can work with the order bar directly.
     */
    public GoodsListOrderByView orderView;

    public TodayCategoryListHeader2VH(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
        orderView = (GoodsListOrderByView) view.findViewById(R.id.item_order_view_today_category);
    }

    public void showOrderView() {
        orderView.setVisibility(View.VISIBLE);
    }

}
