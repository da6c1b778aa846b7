/*
 * Fills one ConvenientBanner page whose data is the image URL string itself, with no wrapping
 * bean. createView inflates item_banner_xbtj and keeps img_banner_xbtj. UpdateUI loads the string
 * into it and forwards taps with the page position to the listener, which XbtjHeaderVH sets on
 * every holder it creates.
 */
package com.norviza.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.util.picload.ImageLoader;

/**
 * Xbtj广告条
 */
public class XbtjBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<String> {
    private View rootView;
    private ImageView bannerImage;

    private OnItemClickListener listener;

    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_xbtj,null);
        bannerImage = (ImageView) rootView.findViewById(R.id.img_banner_xbtj);
        return rootView;
    }

    @Override
    public void UpdateUI(final Context context, final int position, final String data) {

        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 广告项点击事件
                listener.onItemClick(view,position);
            }
        });
        // data goes straight to ImageLoader as the address to load.
        ImageLoader.loadImage(context, data , bannerImage);
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    //设置Item点击监听
    public void setItemClickListener(XbtjBannerHolder.OnItemClickListener listener) {
        this.listener = listener;
    }
}
