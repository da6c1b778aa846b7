/*
 * Serializable holder for one tab's title, which CustomTabLayout reads as each tab's text.
 */
package com.norviza.shoppingguide.ui.widget.tablayout;

import java.io.Serializable;

/**
 * 标签
 */
public class TabIndicator implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
