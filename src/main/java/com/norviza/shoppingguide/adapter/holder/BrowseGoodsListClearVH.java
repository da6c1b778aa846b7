/*
 * Holds the single row that offers a one-tap clear of expired browsed goods. The row's layout is
 * hidden when the given list is empty. Otherwise its button passes a click, with this row's
 * adapter position, to the adapter's item listener, which does the actual clearing.
 */
package com.norviza.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.adapter.RecBrowseGoodsListAdapter;
import com.norviza.shoppingguide.helper.BrowseHelper;
import com.norviza.shoppingguide.helper.base.BrowseDataHelper;
import com.norviza.shoppingguide.model.db.Foot_Goods_Local;

import java.util.List;

public class BrowseGoodsListClearVH extends RecyclerView.ViewHolder {

    private Context context;

    /** 整个清空的布局 */
    private LinearLayout failureLayout;
    /** 一键清空失效宝贝按钮 */
    private Button clearButton;
    private BrowseDataHelper browseHelper;

    // Activity上下文
    private Activity activity;

    public BrowseGoodsListClearVH(View parent, Activity context) {

        super(parent);

        ButterKnife.bind(this, parent);
        // The application context is stored here so this field does not keep the Activity alive;
        // the Activity itself is kept separately in activity.
        this.context = context.getApplicationContext();

        this.activity = context;

        browseHelper = new BrowseHelper();

        // 清空按钮
        clearButton = (Button) parent.findViewById(R.id.item_browse_btn_clear_failure);
        //整个清空的布局
        failureLayout = (LinearLayout) parent.findViewById(R.id.item_browse_linear_clear_failure);

    }

    public void bindClearAction(final List<Foot_Goods_Local> datas, final RecBrowseGoodsListAdapter.ItemClickListener listener) {

        // Only the list's size is read here. With zero entries the whole row is hidden and no
        // click listener is set on the button.
        if (datas.size() == 0) {

            failureLayout.setVisibility(View.GONE);

        } else {

            failureLayout.setVisibility(View.VISIBLE);

            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than bind time, so the listener
                    // gets the row's current place even if rows above it moved after binding. It
                    // can be RecyclerView.NO_POSITION while a layout pass is pending.
                    listener.onItemClick(view, getAdapterPosition());
                }
            });
        }
    }
}
