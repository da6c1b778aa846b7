// Stand-in for the SwipeToLoadLayout library (not served by any registry reached here): the
// support library's SwipeRefreshLayout around its child swipe_target. A pull calls the
// OnRefreshListener, and setRefreshing(false) stops the spinner.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class SwipeToLoadLayout extends SwipeRefreshLayout {

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
