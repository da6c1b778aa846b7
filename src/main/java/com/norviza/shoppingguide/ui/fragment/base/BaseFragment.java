/*
 * Base for top-level fragments with the same inflate, bind and lazy-load flow as
 * BaseChildFragment, but onCreateView runs initListeners before initViews. inflateLayout must
 * assign rootView, because onCreateView binds against it and returns it. Each visible hint calls
 * lazyLoad and then loadData, and each hidden hint calls onHidden. hasBeenVisible becomes true on
 * the first show and nothing here clears it, so subclasses can tell a hide before any show from a
 * later one.
 */
package com.norviza.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    /**
     * A static separate from BaseChildFragment.activity; all BaseFragment subclasses share it, and
     * each onCreateView overwrites it.
     */
    protected static Activity activity;
    protected boolean isPrepared;
    /**
     * 标志位，Fragment是否已可见。
     */
    protected boolean isVisible;
    /**
     * Holds the runtime subclass name, because it calls getClass.
     */
    public final String className = getClass().getName();
    /**
     * fragment是否已经被显示过
     */
    protected boolean hasBeenVisible = false;
    /**
     * Must be set by inflateLayout before onCreateView binds and returns it.
     */
    protected View rootView;
    public BaseFragment() {
    }

    public abstract void initListeners();

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * fragment是否已经不可见，可以重写这个方法来处理
     */
    protected void onHidden() {

    }

    /**
     * 控件初始化
     */
    protected abstract void initViews();

    /**
     * 加载布局
     */
    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Listeners are set up before initViews here, the reverse of BaseChildFragment, so an
     * initListeners override cannot rely on work done in initViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载布局
        inflateLayout(inflater, container, savedInstanceState);
        activity = this.getActivity();
        ButterKnife.bind(this, rootView);
        //初始化监听器
        initListeners();

        //布局加载完成后的控件初始化
        initViews();
        return rootView;
    }

    /**
     * 可见时懒加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible follows only this hint, not whether the view is attached, so it can be true
        // before onCreateView has run.
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility comes from the isVisibleToUser argument, so lazyLoad repeats each time this
        // branch is reached.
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
     * 懒加载
     */
    protected void lazyLoad() {
        // Subclasses override lazyLoad to add work on each show; IndexNineNineFragment calls super
        // first, so loadData still runs.
        loadData();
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
     * These three overrides only call the framework; subclasses override them and call super.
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
