/*
 * Renders one ConvenientBanner page from an Ad_Popularize_Data record. createView inflates the
 * page layout and keeps its ImageView. UpdateUI needs that view: it loads the record's image URL
 * into it and forwards clicks, with the page position, to the listener given through
 * setItemClickListener.
 */
package com.norviza.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.model.db.Ad_Popularize_Data;
import com.norviza.shoppingguide.util.picload.ImageLoader;

/**
 * 通用广告条
 */
public class AdBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<Ad_Popularize_Data> {
    private View rootView;
    private ImageView bannerImage;

    private OnItemClickListener listener;
    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new_ad,null);
        bannerImage = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(final Context context, final int position, Ad_Popularize_Data data) {
        // The handler is replaced on each UpdateUI call, so the captured position always matches
        // the page now shown (for example page 2 rather than an earlier one).
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击事件
                listener.onItemClick(v,position);
            }
        });
        ImageLoader.loadImage(context, data.getImg_url(), bannerImage);
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    //设置Item点击监听
    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
