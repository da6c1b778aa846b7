// Stand-in for the stat service's SDK (not served by any registry reached here): it only logs the
// page and event calls that the app makes.
package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

public class StatAgent {

    private static final String TAG = "StatAgent";

    public static void onPageStart(String pageName) {
        Log.i(TAG, "page start: " + pageName);
    }

    public static void onPageEnd() {
        Log.i(TAG, "page end");
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, "event: " + eventId + " " + label);
    }
}
