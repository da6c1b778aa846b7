/*
 * Fills one ConvenientBanner page with a DdqBannerBean's image. The banner calls createView to
 * inflate item_banner_ddq and keep its ImageView, then calls UpdateUI with each bean. UpdateUI
 * loads getUrl() into that view and hands clicks, with the page position, to the listener set
 * through setItemClickListener.
 */
package com.norviza.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.model.DdqBannerBean;
import com.norviza.shoppingguide.util.picload.ImageLoader;

/**
 * Ddq广告条
 */
public class DdqBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<DdqBannerBean> {
    private View rootView;
    private ImageView bannerImage;

    private DdqBannerHolder.OnItemClickListener listener;
    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_ddq,null);
        bannerImage = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(final Context context, final int position, DdqBannerBean data) {
        // A new click handler replaces the old one on every UpdateUI, so a view reused for another
        // page reports its new position.
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击事件
                listener.onItemClick(v,position);
            }
        });
        ImageLoader.loadImage(context, data.getUrl(), bannerImage);
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    //设置Item点击监听
    public void setItemClickListener(DdqBannerHolder.OnItemClickListener listener) {
        this.listener = listener;
    }
}
