/*
 * Connects the six @Bind fields of SnapUpGoodsListLinearVH to views inside a goods item, and
 * disconnects them again. bind looks up each id in source through the Finder, treats every one as
 * required, casts it to the field's declared type and assigns it. unbind sets the same six fields
 * back to null so the holder stops referencing those views. ButterKnife.bind in the holder's
 * constructor is what reaches this binder.
 */
package com.norviza.shoppingguide.adapter.holder;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app754448.R;

public class SnapUpGoodsListLinearVH$$ViewBinder<T extends SnapUpGoodsListLinearVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView throws if the id is absent from source, naming the quoted field in its
        // message. castView then casts the found view, here to ImageView, so a layout that uses
        // another widget type for this id fails at bind time.
        target.item_snap_recycler_image_goods_pic = finder.castView(finder.findRequiredView(source, R.id.item_snap_recycler_image_goods_pic, "field 'item_snap_recycler_image_goods_pic'"), R.id.item_snap_recycler_image_goods_pic, "field 'item_snap_recycler_image_goods_pic'");
        target.item_snap_recycler_tv_goods_coupon = finder.castView(finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_coupon, "field 'item_snap_recycler_tv_goods_coupon'"), R.id.item_snap_recycler_tv_goods_coupon, "field 'item_snap_recycler_tv_goods_coupon'");
        target.item_snap_recycler_linear_new_flag = finder.castView(finder.findRequiredView(source, R.id.item_snap_recycler_linear_new_flag, "field 'item_snap_recycler_linear_new_flag'"), R.id.item_snap_recycler_linear_new_flag, "field 'item_snap_recycler_linear_new_flag'");
        target.item_snap_recycler_tv_goods_name = finder.castView(finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_name, "field 'item_snap_recycler_tv_goods_name'"), R.id.item_snap_recycler_tv_goods_name, "field 'item_snap_recycler_tv_goods_name'");
        target.item_snap_recycler_tv_goods_price = finder.castView(finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_price, "field 'item_snap_recycler_tv_goods_price'"), R.id.item_snap_recycler_tv_goods_price, "field 'item_snap_recycler_tv_goods_price'");
        target.item_snap_recycler_tv_sale_num = finder.castView(finder.findRequiredView(source, R.id.item_snap_recycler_tv_sale_num, "field 'item_snap_recycler_tv_sale_num'"), R.id.item_snap_recycler_tv_sale_num, "field 'item_snap_recycler_tv_sale_num'");
    }

    @Override
    public void unbind(T target) {
        target.item_snap_recycler_image_goods_pic = null;
        target.item_snap_recycler_tv_goods_coupon = null;
        target.item_snap_recycler_linear_new_flag = null;
        target.item_snap_recycler_tv_goods_name = null;
        target.item_snap_recycler_tv_goods_price = null;
        target.item_snap_recycler_tv_sale_num = null;
    }
}
