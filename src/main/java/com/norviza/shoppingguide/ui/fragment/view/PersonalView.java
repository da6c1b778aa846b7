package com.norviza.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Widgets of a single goods header row: title, price, original price, icon and sales.
 */
public interface PersonalView {
    Activity getHostActivity();

    TextView getTitleText();

    TextView getPriceText();

    TextView getOriginText();

    ImageView getIconImage();

    TextView getSalesText();

    LinearLayout getContainerLayout();
}
