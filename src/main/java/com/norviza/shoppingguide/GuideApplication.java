/*
 * Keeps the application context in a static field at startup so helpers built without arguments
 * can reach it; it is null until onCreate runs.
 */
package com.norviza.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * 应用:保存应用上下文,供不带参数创建的帮助类(如BrowseHelper)使用
 */
public class GuideApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
