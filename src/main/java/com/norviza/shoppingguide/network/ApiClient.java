/*
 * Fetches JSON from paths under the base url held in a string resource, runs each request on a
 * cached worker pool and parses the response with Gson. get is the general entry point. The goods
 * calls build a query for the goods endpoint, parse its wrapper object and hand on the data list.
 * Success and failure are both posted to the main thread, so callbacks may touch views.
 */
package com.norviza.shoppingguide.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dataoke.shoppingguide.app754448.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norviza.shoppingguide.model.GoodsNormalBean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 服务器接口:在工作线程GET,用Gson解析,结果或失败在主线程回调
 */
public class ApiClient {

    public interface Callback<T> {
        void onSuccess(T result);

        void onFailure(Exception e);
    }

    /** /goods 的返回:{"total": n, "data": [goods…]} */
    private static class GoodsResult {
        /**
         * Only data is read; other keys such as total are skipped by Gson because no field matches
         * them.
         */
        List<GoodsNormalBean> data;
    }

    /**
     * A cached pool starts threads as needed, so concurrent requests do not wait on each other.
     */
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    /** 服务器上某个路径的完整地址 */
    public static String url(Context context, String path) {
        // Plain concatenation: the path is appended after the base url with no separator added.
        return context.getString(R.string.api_base_url) + path;
    }

    /** 某个列表的商品,按 sort 排序 */
    public static void getGoods(Context context, String listKey, int sort, Callback<List<GoodsNormalBean>> callback) {
        // Example: listKey "xbtj:yesterday" with sort 0 gives the path
        // goods?list=xbtj%3Ayesterday&sort=0.
        getGoods(context, "list=" + encode(listKey) + "&sort=" + sort, callback);
    }

    /** 给定id中服务器仍有的商品 */
    public static void getGoodsByIds(Context context, List<String> ids, Callback<List<GoodsNormalBean>> callback) {
        // The ids are joined with commas before encoding, so ["1","2"] becomes ids=1%2C2.
        getGoods(context, "ids=" + encode(TextUtils.join(",", ids)), callback);
    }

    private static void getGoods(Context context, String query, final Callback<List<GoodsNormalBean>> callback) {
        get(context, "goods?" + query, GoodsResult.class, new Callback<GoodsResult>() {
            @Override
            public void onSuccess(GoodsResult result) {
                callback.onSuccess(result.data);
            }

            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }
        });
    }

    /** 服务器上的文件,按 type 解析 */
    public static <T> void get(Context context, String path, final Type type, final Callback<T> callback) {
        final String url = url(context, path);
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both timeouts are 5 seconds. Any exception here goes to onFailure, including
                    // HTTP error statuses raised by getInputStream and Gson parse errors.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                        // Parsing runs on the worker thread; only the finished result is passed to
                        // the main thread.
                        final T result = GSON.fromJson(reader, type);
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(result);
                            }
                        });
                    }
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        });
    }

    /** List<T> 的类型,供 get 解析数组 */
    public static <T> Type listOf(Class<T> itemClass) {
        // Builds the runtime type List<itemClass> for get, e.g. listOf(TodayNewBannerBean.class)
        // for a JSON array of banners.
        return TypeToken.getParameterized(List.class, itemClass).getType();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
