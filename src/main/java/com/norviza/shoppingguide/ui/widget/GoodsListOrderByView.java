/*
 * A horizontal bar of equal-width text choices, one per entry of a string array, where a choice's
 * index is the sort code it reports. A click marks the tapped choice and then tells the listener
 * its index. setOrderBy only changes the marking, so a caller can restore a sort without notifying
 * the listener.
 */
package com.norviza.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app754448.R;

/**
 * 商品排序栏:四个排序选项,选项的序号即服务器的排序码(0综合,1销量,2价格,3券额)
 */
public class GoodsListOrderByView extends LinearLayout implements View.OnClickListener {

    public interface OnOrderByListener {
        void onOrderBy(int sort);
    }

    private OnOrderByListener listener;
    /**
     * Index of the marked choice; the constructor sets it to 0.
     */
    private int orderBy;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // One TextView is added per array entry, in array order, so child i shows the array's i-th
        // string.
        for (String name : getResources().getStringArray(R.array.goods_order_by)) {
            TextView choice = new TextView(context);
            choice.setText(name);
            choice.setGravity(Gravity.CENTER);
            choice.setPadding(0, 24, 0, 24);
            choice.setOnClickListener(this);
            // Width 0 with weight 1 splits the bar equally among the choices.
            addView(choice, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setOrderBy(0);
    }

    public void setOnOrderByListener(OnOrderByListener listener) {
        this.listener = listener;
    }

    public int getOrderBy() {
        return orderBy;
    }

    /** 只标记选中的排序,不通知监听 */
    public void setOrderBy(int sort) {
        // There is no range check. A sort outside 0 to childCount-1 is stored but marks no choice.
        orderBy = sort;
        for (int i = 0; i < getChildCount(); i++) {
            TextView choice = (TextView) getChildAt(i);
            choice.setSelected(i == sort);
            choice.setTextColor(getResources().getColor(i == sort ? R.color.text_selected : R.color.text_normal));
        }
    }

    @Override
    public void onClick(View v) {
        // indexOfChild gives the tapped choice's position, which becomes both the marking and the
        // value passed on. The listener is told again even when the already-marked choice is
        // tapped.
        setOrderBy(indexOfChild(v));
        if (listener != null) {
            listener.onOrderBy(orderBy);
        }
    }
}
