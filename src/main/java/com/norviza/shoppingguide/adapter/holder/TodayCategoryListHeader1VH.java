/*
 * Holds the top image of a category-detail list header. The constructor binds toCategoryDesc
 * through ButterKnife and takes the application context from the given activity. bindImageUrl then
 * either loads a URL into the image or hides it.
 */
package com.norviza.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.util.picload.ImageLoader;

/**
 * 分类详情头布局1:顶部图片
 */

public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder {

    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;

    private String imageUrl;

    private Context appContext;

    private Activity activity;

    public TodayCategoryListHeader1VH(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        appContext = this.activity.getApplicationContext();
    }

    public void bindImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;

        // Null and the empty string both give GONE, so the header takes no space. Any other
        // string, such as a picture URL, makes the image visible and loads it.
        if (imageUrl != null && !imageUrl.equals("")) {
            toCategoryDesc.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(appContext,this.imageUrl , toCategoryDesc);
        } else {
            toCategoryDesc.setVisibility(View.GONE);
        }

    }

}
