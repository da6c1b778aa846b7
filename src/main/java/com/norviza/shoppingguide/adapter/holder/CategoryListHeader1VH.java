/*
 * Header row holder whose single image field, toCategoryDesc, is filled by its matching view
 * binder; the holder type itself is the click listener.
 */
package com.norviza.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app754448.R;

public class CategoryListHeader1VH extends RecyclerView.ViewHolder implements View.OnClickListener{

    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;

    @Override
    public void onClick(View view) {
    }

    protected CategoryListHeader1VH() {
        super(null);
    }

}
