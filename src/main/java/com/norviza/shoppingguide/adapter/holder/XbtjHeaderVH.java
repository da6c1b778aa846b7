/*
 * Drives the carousel at the top of the Xbtj list. The constructor finds the ConvenientBanner and
 * keeps the activity and its application context. bindBannerData takes a list of image URLs, sets
 * looping and the page indicator by list size, and hands the list to the banner, which builds one
 * XbtjBannerHolder per page.
 */
package com.norviza.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app754448.R;

import java.util.List;

/**
 * Xbtj列表ViewHolder-Header
 */

public class XbtjHeaderVH extends RecyclerView.ViewHolder{

    private Context appContext;
    private Activity activity;
    /**
     * This header's own banner, which bindBannerData drives.
     */
    public ConvenientBanner banner;
    private List<String> imageUrls;

    public XbtjHeaderVH(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        banner = (ConvenientBanner) view.findViewById(R.id.banner_header_xbtj);
        this.activity = activity;
        appContext = this.activity.getApplicationContext();
    }

    public void bindBannerData (List<String> imageUrls) {
        this.imageUrls = imageUrls;
        // An empty list returns without touching the banner, so pages from an earlier bind stay.
        // For example, three URLs loop with a centered two-drawable indicator, while one URL just
        // turns looping off.
        if(this.imageUrls.size() > 0) {
            if(this.imageUrls.size() > 1) {
                banner.setCanLoop(true);
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal,
                                R.drawable.shape_oval_radius_ad_selected});
            }else {
                banner.setCanLoop(false);
            }

            banner.setPages(new CBViewHolderCreator<XbtjBannerHolder>() {
                @Override
                public XbtjBannerHolder createHolder() {
                    XbtjBannerHolder holder = new XbtjBannerHolder();
                    // Each page holder gets a listener whose onItemClick has no body, so a tap on
                    // a page has no effect here.
                    holder.setItemClickListener(new XbtjBannerHolder.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                        }
                    });
                    return holder;
                }
            }, this.imageUrls);
        }
    }


}
