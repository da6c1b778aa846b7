/*
 * Writes debug-level messages to the Android log, using one fixed tag unless the caller passes its
 * own.
 */
package com.norviza.shoppingguide.util.log;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {

    private static final String TAG = "shoppingguide";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
