package com.norviza.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Widgets of the personal page: cache size, version texts, version layout and top logo.
 */
public interface PersonalView {
    Activity getHostActivity();

    TextView getCacheSizeText();

    TextView getVersionRemindText();

    TextView getVersionNameText();

    ImageView getTopLogoImage();

    TextView getVersionNotificationText();

    LinearLayout getVersionLayout();
}
