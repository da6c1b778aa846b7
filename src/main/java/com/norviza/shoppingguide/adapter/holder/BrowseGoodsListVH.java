/*
 * Shows one browsed goods entry from a Foot_Goods_Local record: picture, title, coupon value,
 * price, sales count and browse time. It also switches an expired badge and a video tag from two
 * flags. The constructor's ButterKnife.bind call fills the annotated fields, and bindItem relies
 * on them being set before it runs.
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
import com.norviza.shoppingguide.model.db.Foot_Goods_Local;
import com.norviza.shoppingguide.util.format.PriceFormatter;
import com.norviza.shoppingguide.util.format.TimeFormatter;
import com.norviza.shoppingguide.util.picload.ImageLoader;

public class BrowseGoodsListVH extends RecyclerView.ViewHolder {

    private Context context;

    /** 商品图片 */
    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;
    /** 商品名 */
    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;
    /** 优惠券面值 */
    @Bind(R.id.item_recycler_goods_price_coupon)
    TextView item_recycler_goods_price_coupon;
    /** 销售量 */
    @Bind(R.id.item_recycler_goods_volume)
    TextView item_recycler_goods_volume;
    /** 商品价格 */
    @Bind(R.id.item_recycler_goods_price1)
    TextView item_recycler_goods_price1;
    /** 浏览时间 */
    @Bind(R.id.item_recycler_browse_time)
    TextView item_recycler_browse_time;

    /** 失效宝贝标志 */
    @Bind(R.id.item_linear_status_failure)
    LinearLayout item_linear_status_failure;
    /** 视频tag标志 */
    @Bind(R.id.item_browse_recycler_linear_video_tag)
    LinearLayout item_browse_recycler_linear_video_tag;

    public BrowseGoodsListVH(View parent, Context context) {

        super(parent);

        // Runs once per holder; the fields it fills are reused for every entry the recycled holder
        // shows.
        ButterKnife.bind(this, parent);
        // The context is kept as passed in and handed to ImageLoader on each bind.
        this.context = context;

    }

    /**
     * Every view is written on every call, so nothing from the holder's previous entry stays
     * visible. Prices go through PriceFormatter and browse time through TimeFormatter. An overdue
     * value of 0 makes the expired badge visible; any other value, such as 1, hides it.
     */
    public void bindItem(Foot_Goods_Local foot_goods_local) {

        //图片
        ImageLoader.loadImage(context,
                foot_goods_local.getPic(),
                item_recycler_goods_pic);
        //商品名称
        item_recycler_goods_name.setText(foot_goods_local.getTitle());
        //优惠券面值
        item_recycler_goods_price_coupon.setText(PriceFormatter.format(foot_goods_local.getCoupon_value()));
        //商品价格
        item_recycler_goods_price1.setText(PriceFormatter.format(foot_goods_local.getPrice()));
        //销售量
        item_recycler_goods_volume.setText(foot_goods_local.getSell_num());
        //浏览时间
        item_recycler_browse_time.setText(TimeFormatter.format(foot_goods_local.getBrowsing_time()));

        //是否失效
        if (foot_goods_local.getOverdue() == 0) {
            // 失效
            item_linear_status_failure.setVisibility(View.VISIBLE);
        } else {
            // 未失效
            item_linear_status_failure.setVisibility(View.GONE);
        }
        //视频标志
        if (foot_goods_local.getIs_video() == 1) {
            // Shown only when is_video equals exactly 1; a value of 0 or 2 hides the tag.
            item_browse_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            // The hide branch is needed because a recycled row can still show the tag from an
            // earlier video entry.
            item_browse_recycler_linear_video_tag.setVisibility(View.GONE);
        }
    }

}
