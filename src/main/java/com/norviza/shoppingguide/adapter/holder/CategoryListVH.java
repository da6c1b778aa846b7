/*
 * Holds the six views of one goods row in a category list: picture, coupon, new-item flag, name,
 * price and recent sales. Its view binder fills these fields. The class has no bind method of its
 * own, and its fields are package-private, so only code in this package can set them.
 */
package com.norviza.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app754448.R;

public class CategoryListVH extends RecyclerView.ViewHolder {

    /** 商品图片 */
    @Bind(R.id.item_normal_recycler_image_goods_pic)
    ImageView item_normal_recycler_image_goods_pic;
    /** 优惠券 */
    @Bind(R.id.item_normal_recycler_tv_goods_coupon)
    TextView item_normal_recycler_tv_goods_coupon;

    /** 是否新品标志 */
    @Bind(R.id.item_normal_recycler_linear_new_flag)
    LinearLayout item_normal_recycler_linear_new_flag;

    /** 商品名称 */
    @Bind(R.id.item_normal_recycler_tv_goods_name)
    TextView item_normal_recycler_tv_goods_name;
    /** 商品售价 */
    @Bind(R.id.item_normal_recycler_tv_goods_price)
    TextView item_normal_recycler_tv_goods_price;
    /** 近期销量 */
    @Bind(R.id.item_normal_recycler_tv_sale_num)
    TextView item_normal_recycler_tv_sale_num;

    protected CategoryListVH() {
        super(null);
    }

}
