/*
 * Shows one goods entry of the snap-up list as a linear row. The constructor binds the six view
 * fields through ButterKnife and keeps the application context. bindData then fills them from a
 * GoodsNormalBean: the picture, the title with or without the new flag, the formatted coupon
 * value, the sales count and the formatted price.
 */
package com.norviza.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.model.GoodsNormalBean;
import com.norviza.shoppingguide.util.format.PriceFormatter;
import com.norviza.shoppingguide.util.picload.ImageLoader;

/**
 * 抢购商品列表线性布局样式
 */

public class SnapUpGoodsListLinearVH extends RecyclerView.ViewHolder {

    private Context appContext;


    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;

    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;

    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;

    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;

    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;

    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;

    protected SnapUpGoodsListLinearVH() {
        super(null);
    }

    public SnapUpGoodsListLinearVH(View view, Context context) {
        super(view);
        ButterKnife.bind(this, view);
        // The application context, not the caller's, is the one bindData hands to ImageLoader.
        appContext = context.getApplicationContext();
    }


    public void bindData(GoodsNormalBean bean, int position) {
        // 主图
        ImageLoader.loadImage(appContext, bean.getImage() ,item_snap_recycler_image_goods_pic);
        // 非天猫商品显示新标识
        if(bean.getIs_tmall() == 0) {
            // When getIs_tmall() is 0, the title gets a prefix of two full-width spaces (U+3000)
            // and a tab, leaving blank room at its start while the flag layout is visible. Any
            // other value gives the bare title, and GONE removes the flag from layout.
            item_snap_recycler_tv_goods_name.setText("\u3000\u3000\t" + bean.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        }else {
            item_snap_recycler_tv_goods_name.setText(bean.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
        }
        // 优惠券面值
        item_snap_recycler_tv_goods_coupon.setText(PriceFormatter.format(bean.getCoupon_value()));
        // 销量
        item_snap_recycler_tv_sale_num.setText(bean.getSell_num());
        // The price uses the same PriceFormatter as the coupon value.
        item_snap_recycler_tv_goods_price.setText(PriceFormatter.format(bean.getPrice()));
    }


}
