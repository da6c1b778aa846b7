/*
 * Base for fragments used as pages under a parent fragment's child fragment manager: it inflates a
 * layout, binds fields with ButterKnife, then sets up views and listeners, and loads data when it
 * becomes visible. onCreateView calls the subclass's inflateLayout, which must assign rootView,
 * then binds and runs initViews followed by initListeners. setUserVisibleHint sends a visible hint
 * through lazyLoad to loadData and a hidden hint to onHidden. isVisible and hasBeenVisible record
 * the latest hint and whether any show has happened, for subclasses to read.
 */
package com.norviza.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseChildFragment extends Fragment {

    /**
     * Static, so all instances of all subclasses share one value; each onCreateView overwrites it
     * with that fragment's host activity.
     */
    protected static Activity activity;
    protected boolean isPrepared;
    /**
     * 标志位，Fragment是否已可见。
     */
    protected boolean isVisible;
    /**
     * Built from getClass, so it holds the runtime subclass name rather than this base class's
     * name.
     */
    public final String className = getClass().getName();
    /**
     * fragment是否已经被显示过
     */
    protected boolean hasBeenVisible = false;
    /**
     * This class never assigns it; inflateLayout must, because onCreateView binds against it and
     * returns it.
     */
    protected View rootView;

    public BaseChildFragment() {
    }

    /**
     * Runs after initViews in onCreateView, so it can use views that initViews has set up.
     */
    protected abstract void initListeners();

    protected abstract void loadData();

    /**
     * fragment是否已经不可见，可以重写这个方法来处理
     */
    protected void onHidden() {

    }

    /**
     * 控件初始化
     */
    public abstract void initViews();

    /**
     * 加载布局
     */
    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * ButterKnife.bind needs the rootView that inflateLayout set, and initViews may use the bound
     * fields and activity, which are both set before it runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //加载布局
        inflateLayout(inflater, container, savedInstanceState);
        activity = this.getActivity();
        ButterKnife.bind(this, rootView);
        //布局加载完成后的控件初始化
        initViews();
        //初始化监听器
        initListeners();
        return rootView;
    }

    /**
     * Override point between the visibility hint and loadData; an override that calls super keeps
     * loadData running.
     */
    protected void lazyLoad() {
        loadData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Nothing here checks that the view exists, so a loadData override must not assume the
        // bound fields are non-null.
        super.setUserVisibleHint(isVisibleToUser);
        // loadData runs on every call that makes the fragment visible to the user, not only the
        // first.
        if (isVisibleToUser) {
            isVisible = true;
            hasBeenVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            onHidden();
        }
    }

    /**
     * A destroyed view is no longer prepared: loadData waits for the next initViews.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    /**
     * onStart, onResume and onPause only call the framework, so subclasses can override them and
     * call super.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
