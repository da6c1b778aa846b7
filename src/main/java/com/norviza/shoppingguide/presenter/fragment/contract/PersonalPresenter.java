/*
 * Actions the personal page asks of its presenter, from filling labels to checking for updates.
 */
package com.norviza.shoppingguide.presenter.fragment.contract;

/**
 * 个人页面
 */
public interface PersonalPresenter {

    void loadPageData();

    void openTradePage(int code);

    void openPage(int code);

    void clearCache();

    void share();

    void checkUpdate();
}
