/*
 * Backs the personal page: it fills the cache size and version labels, opens trade and info pages,
 * empties the cache directory, shares text through the system chooser and checks home.json for a
 * newer build. Each method reaches the host activity afresh through the view, so the presenter
 * holds only the view. clearCache calls loadPageData again so the size label shows the emptied
 * cache.
 */
package com.norviza.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app754448.R;
import com.google.gson.JsonObject;
import com.norviza.shoppingguide.network.ApiClient;
import com.norviza.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.norviza.shoppingguide.ui.activity.BrowseActivity;
import com.norviza.shoppingguide.ui.fragment.view.PersonalView;

import java.io.File;

/**
 * 个人页面:缓存大小与版本、交易页面、足迹与说明页面、清除缓存、分享、检查更新
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    private final PersonalView view;

    public PersonalPresenterImpl(PersonalView view) {
        this.view = view;
    }

    private Activity activity() {
        return view.getHostActivity();
    }

    /**
     * Reads this app's own package record; the checked name-not-found case becomes an unchecked
     * exception, so callers need no handler.
     */
    private PackageInfo packageInfo() {
        try {
            return activity().getPackageManager().getPackageInfo(activity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void loadPageData() {
        // The byte count is summed recursively over the cache directory by size, then formatted
        // into a readable unit.
        view.getCacheSizeText().setText(Formatter.formatFileSize(activity(), size(activity().getCacheDir())));
        view.getVersionNameText().setText(packageInfo().versionName);
    }

    /** 30001购物车,30002订单,30003物流,30004售后 */
    @Override
    public void openTradePage(int code) {
        // Codes map to array slots by offset: 30001 gives index 0 and 30003 gives index 2; a code
        // outside the array's range throws ArrayIndexOutOfBoundsException.
        String url = activity().getResources().getStringArray(R.array.trade_page_url)[code - 30001];
        activity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** 20005足迹,20006意见反馈,20007客服,20008关于我们 */
    @Override
    public void openPage(int code) {
        if (code == 20005) {
            activity().startActivity(new Intent(activity(), BrowseActivity.class));
            return;
        }
        // 20006 maps to suggestion and 20007 to service; any other code, not only 20008, falls
        // through to about.
        String page = code == 20006 ? "suggestion" : code == 20007 ? "service" : "about";
        activity().startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(ApiClient.url(activity(), "page/" + page + ".html"))));
    }

    @Override
    public void clearCache() {
        // Only the directory's contents are removed and the cache directory itself stays.
        // listFiles returns null when the path is not a readable directory, which the loop guard
        // turns into no work.
        File[] files = activity().getCacheDir().listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            delete(files[i]);
        }
        loadPageData();
        Toast.makeText(activity(), R.string.cache_cleared, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity().getString(R.string.share_text));
        activity().startActivity(Intent.createChooser(intent, activity().getString(R.string.share_title)));
    }

    /** 服务器的版本号高于已安装的:显示新版本名;否则提示已是最新 */
    @Override
    public void checkUpdate() {
        ApiClient.get(activity(), "home.json", JsonObject.class, new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject home) {
                JsonObject version = home.getAsJsonObject("version");
                // Only a strictly greater server code counts as newer, so equal codes show the
                // latest-version toast.
                if (version.get("code").getAsInt() > packageInfo().versionCode) {
                    view.getVersionRemindText().setVisibility(View.VISIBLE);
                    view.getVersionNotificationText().setVisibility(View.VISIBLE);
                    view.getVersionNotificationText().setText(version.get("name").getAsString());
                } else {
                    Toast.makeText(activity(), R.string.latest_version, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(activity(), R.string.check_update_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static long size(File file) {
        // A plain file adds its length and a directory adds 0 itself; listFiles returns null for a
        // file, so the recursion stops at the leaves.
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            size += size(children[i]);
        }
        return size;
    }

    private static void delete(File file) {
        // Children go first because File.delete fails on a non-empty directory; the result of
        // delete is not checked.
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }
}
