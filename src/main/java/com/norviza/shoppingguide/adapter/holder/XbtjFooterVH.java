/*
 * Holds the footer row of the Xbtj list, whose button triggers YesterdayPresenter.loadYesterday.
 * The constructor sizes the row and finds the yesterday layout and button. bindLoadYesterdayClick
 * then hooks this footer's own button to that call.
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
import com.norviza.shoppingguide.presenter.apresenter.YesterdayPresenter;

/**
 * Xbtj列表ViewHolder-Footer
 */

public class XbtjFooterVH extends RecyclerView.ViewHolder {

    private Context appContext;
    private Activity activity;
    /**
     * These fields are static, so every footer shares them and each constructor overwrites them
     * with its own views.
     */
    public static LinearLayout yesterdayLayout;
    public static Button loadYesterdayButton;

    public XbtjFooterVH(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        this.appContext = this.activity.getApplicationContext();

        // Gives the row full list width and content height, whatever params the view was inflated
        // with.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT));
        yesterdayLayout = (LinearLayout) view.findViewById(R.id.item_xbtj_linear_yesterday);
        loadYesterdayButton = (Button) view.findViewById(R.id.item_xbtj_btn_load_yesterday);
    }

    // 设置加载昨日数据按钮的点击事件
    public void bindLoadYesterdayClick() {

        // This holder's own button, looked up in its view: the static one belongs to the last
        // constructed footer.
        itemView.findViewById(R.id.item_xbtj_btn_load_yesterday).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes no arguments, and the footer passes none of its own state.
                YesterdayPresenter.loadYesterday();
            }
        });

    }

}
