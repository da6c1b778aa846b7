/*
 * Gives each RecyclerView item spacing from a size in dp. Mode 10010 puts space below the item
 * only. Every other code puts half the space on each of the four sides.
 */
package com.norviza.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距:listCode 10010 为线性列表,只在条目下方留间距;其余为网格列表,四周留间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int listCode;
    private final int spaceDp;

    public SpaceItemDecoration(int listCode, int spaceDp) {
        this.listCode = listCode;
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // dp is converted to pixels by screen density on each call and then truncated. For
        // example, 8 dp at density 2.75 gives 22 px.
        int space = (int) (spaceDp * view.getResources().getDisplayMetrics().density);
        if (listCode == 10010) {
            outRect.set(0, 0, 0, space);
        } else {
            // Half on every side puts a full space between neighbouring items; for example, 22 px
            // becomes 11 px per side.
            outRect.set(space / 2, space / 2, space / 2, space / 2);
        }
    }
}
