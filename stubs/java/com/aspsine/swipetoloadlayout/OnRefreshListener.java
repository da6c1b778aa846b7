// Stand-in for the SwipeToLoadLayout library's refresh listener (not served by any registry reached
// here): the support library's SwipeRefreshLayout listener under the library's name.
package com.aspsine.swipetoloadlayout;

import android.support.v4.widget.SwipeRefreshLayout;

public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
