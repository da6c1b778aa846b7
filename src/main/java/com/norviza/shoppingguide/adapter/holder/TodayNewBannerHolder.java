/*
 * Fills one ConvenientBanner page from a TodayNewBannerBean. createView inflates item_banner_new
 * and keeps its ImageView for later. UpdateUI, called with each bean after that, loads getImage()
 * into the view and forwards taps, with the page position, to the listener from
 * setItemClickListener.
 */
package com.norviza.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.model.TodayNewBannerBean;
import com.norviza.shoppingguide.util.picload.ImageLoader;

/**
 * 今日新品广告条
 */
public class TodayNewBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<TodayNewBannerBean> {
    private View rootView;
    private ImageView bannerImage;

     private OnItemClickListener listener;
    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new,null);
        bannerImage = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(final Context context,final int position,TodayNewBannerBean data) {

        // The handler is recreated on each UpdateUI, so when the banner rebinds this view to
        // another page, taps report the new position rather than the old one.
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击事件
                listener.onItemClick(view,position);
            }
        });

        ImageLoader.loadImage(context, data.getImage(), bannerImage);

    }


    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    //设置Item点击监听
    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
