/*
 * Loads the image at a URL into an ImageView through Picasso, which fetches it asynchronously and
 * sets the view when it is ready.
 */
package com.norviza.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * 图片加载
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Picasso.with(context).load(url).into(imageView);
    }
}
