/*
 * Connects each annotated view field of the expired-goods row holder to its view in the row, and
 * later disconnects them. ButterKnife.bind on a BrowseGoodsListFailureVH finds this class by the
 * holder's name plus the $$ViewBinder suffix and calls bind, which fills all nine fields. unbind
 * sets the same nine fields back to null. The ids and field names here must match the holder's
 * @Bind fields, which this class reaches through package access.
 */
package com.norviza.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app754448.R;

public class BrowseGoodsListFailureVH$$ViewBinder<T extends BrowseGoodsListFailureVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every field: each id is looked up as a required view and cast
        // before the next lookup overwrites the local.
        View view;
        // findRequiredView fails with an error that quotes the field description when the row has
        // no view with this id. A layout missing any one of these nine ids therefore cannot be
        // bound at all.
        view = finder.findRequiredView(source, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
        // castView also fails, naming the same field, if the found view is not of the field's
        // declared type. For example, an id that points at a TextView in the layout but is bound
        // here to the ImageView field fails at this step.
        target.item_recycler_goods_pic = finder.castView(view, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
        view = finder.findRequiredView(source, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        target.item_recycler_goods_name = finder.castView(view, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        view = finder.findRequiredView(source, R.id.item_recycler_goods_price_coupon, "field 'item_recycler_goods_price_coupon'");
        target.item_recycler_goods_price_coupon = finder.castView(view, R.id.item_recycler_goods_price_coupon, "field 'item_recycler_goods_price_coupon'");
        view = finder.findRequiredView(source, R.id.item_recycler_goods_volume, "field 'item_recycler_goods_volume'");
        target.item_recycler_goods_volume = finder.castView(view, R.id.item_recycler_goods_volume, "field 'item_recycler_goods_volume'");
        view = finder.findRequiredView(source, R.id.item_recycler_goods_price1, "field 'item_recycler_goods_price1'");
        target.item_recycler_goods_price1 = finder.castView(view, R.id.item_recycler_goods_price1, "field 'item_recycler_goods_price1'");
        view = finder.findRequiredView(source, R.id.item_recycler_browse_time, "field 'item_recycler_browse_time'");
        target.item_recycler_browse_time = finder.castView(view, R.id.item_recycler_browse_time, "field 'item_recycler_browse_time'");
        view = finder.findRequiredView(source, R.id.item_linear_status_failure, "field 'item_linear_status_failure'");
        target.item_linear_status_failure = finder.castView(view, R.id.item_linear_status_failure, "field 'item_linear_status_failure'");
        view = finder.findRequiredView(source, R.id.item_browse_recycler_linear_video_tag, "field 'item_browse_recycler_linear_video_tag'");
        target.item_browse_recycler_linear_video_tag = finder.castView(view, R.id.item_browse_recycler_linear_video_tag, "field 'item_browse_recycler_linear_video_tag'");
        view = finder.findRequiredView(source, R.id.item_relative_name_price, "field 'item_relative_name_price'");
        // Only this binder fills the name-and-price container; the plain browse row's binder stops
        // after the video tag.
        target.item_relative_name_price = finder.castView(view, R.id.item_relative_name_price, "field 'item_relative_name_price'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every reference lets the row's views be released even while the holder object
        // itself is still held somewhere.
        target.item_recycler_goods_pic = null;
        target.item_recycler_goods_name = null;
        target.item_recycler_goods_price_coupon = null;
        target.item_recycler_goods_volume = null;
        target.item_recycler_goods_price1 = null;
        target.item_recycler_browse_time = null;
        target.item_linear_status_failure = null;
        target.item_browse_recycler_linear_video_tag = null;
        target.item_relative_name_price = null;
    }
}
