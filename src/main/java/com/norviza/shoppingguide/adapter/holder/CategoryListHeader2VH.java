/*
 * Header row holder with no view fields; the holder type itself is the click listener for the row.
 */
package com.norviza.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CategoryListHeader2VH extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected CategoryListHeader2VH() {
        super(null);
    }

    @Override
    public void onClick(View view) {
    }
}
