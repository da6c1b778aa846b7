/*
 * Runs the home screen's "today" tab: a header with logo and hot-search text, a tab strip over a
 * paged view, an error area with a reload button, a draggable floating ad and a pop-up grid of
 * categories. Views come from two places. ButterKnife fills the instance fields after
 * onCreateView, and inflateLayout looks up the rest by id and keeps them in static fields, so
 * static entry points such as reloadAll, refreshList and onBackKeyPressed can reach them without
 * an instance. Data loading is handed to a presenter, which reads views back through the
 * IndexPageView getters. The category pop opens and closes only through toggleDeployPop, and
 * deployState records which way it last went.
 */
package com.norviza.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.ui.fragment.view.IndexPageView;
import com.norviza.shoppingguide.ui.fragment.base.BaseFragment;
import com.norviza.shoppingguide.ui.widget.DragFloatView;
import com.norviza.shoppingguide.ui.widget.HackyViewPager;
import com.norviza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.norviza.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 首页-今日页面
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, IndexPageView {

    /**
     * Filled by the generated binder in onCreateView and set back to null in onDestroyView, so
     * they are only valid between those two calls.
     */
    @Bind(R.id.image_title_today_logo) ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_search_rec) LinearLayout linearTitleSearchRec;
    @Bind(R.id.linear_index_title_logo) LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc) TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy) LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab) LinearLayout linearTab;
    @Bind(R.id.tab) FrameLayout tab;
    @Bind(R.id.image_error_reminder) ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder) TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload) Button btnErrorReload;
    @Bind(R.id.linear_error_reload) LinearLayout linearErrorReload;
    @Bind(R.id.image_float_index_ad) ImageView imageFloatIndexAd;
    @Bind(R.id.drag_float_view_index_ad) DragFloatView dragFloatViewIndexAd;
    @Bind(R.id.view_cut_line_indicator) View viewCutLineIndicator;

    /**
     * Static, so they are shared by every instance and always point at the views from the most
     * recent inflateLayout call.
     */
    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static GridView gridTodayDeployPop;
    private static Animation deployAnim, popAnim, dismissAnim;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    // 0: category pop closed, 1: category pop open
    private static int deployState;
    private static LinearLayout linearTitleTodayNew;

    private CustomTabLayout customTabLayout;

    private static RelativeLayout relativeFloatBtn;
    private static View viewCutLine;

    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    /**
     * Static and replaced on each initListeners call, so the static methods always drive the
     * presenter of the most recently set up instance.
     */
    private static com.norviza.shoppingguide.presenter.fragment.IndexTodayPresenter presenter;

    public static HackyViewPager viewPager;

    private static LinearLayout linearFloatBtnToTop;

    private static View emptyView;

    /**
     * initViews calls the presenter straight away, so it depends on this method having run first.
     */
    @Override
    public void initListeners() {
        presenter = new com.norviza.shoppingguide.presenter.fragment.IndexTodayPresenter(this);
    }

    /**
     * These static getters return null until inflateLayout has run at least once.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static View getEmptyView() {
        return emptyView;
    }

    /**
     * Reloads only the tabs, unlike reloadAll, which also reloads the title and refreshes the
     * pages.
     */
    public static void refreshList() {
        presenter.loadTabs();
    }

    public static void reloadAll() {
        presenter.loadTitle();
        presenter.loadTabs();
        presenter.refreshPages();
    }

    /**
     * Closes the category pop before it scrolls to the page, so choosing a category also dismisses
     * the grid.
     */
    private void selectPage(int pageToSelect) {
        toggleDeployPop(false);
        viewPager.setCurrentItem(pageToSelect, true);
    }

    /**
     * handled starts as true, so any key other than back is reported as handled. Back returns true
     * when the pop was shown and has been closed, and false when the pop is hidden, which lets the
     * caller handle back itself.
     */
    public static boolean onBackKeyPressed(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                toggleDeployPop(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * The presenter refills the grid and the click listener is replaced each time the pop opens.
     * Tapping grid position n shows page n and hides the floating button group.
     */
    private void setupDeployGrid() {
        presenter.initDeployGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Records a statistics event, closes the pop so it is not left open, and then lets the
     * presenter navigate to search.
     */
    private void onSearchClick() {
        StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        toggleDeployPop(false);
        presenter.goToSearch();
    }

    /**
     * The tag is stored in the arguments under the key "tag".
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * true opens the pop: it turns the icon from 0 to 180, shows the layout, plays the grid's show
     * animation and shows the type label. false closes the pop, but only if it is showing: it
     * turns the icon from 180 to 360 and plays the grid's dismiss animation. The layout is hidden
     * only when that animation ends, so it stays visible while the grid animates away.
     */
    private static void toggleDeployPop(boolean set) {
        if (set) {
            deployAnim.reset();
            deployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(deployAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            deployState = 1;
        } else if (layoutTodayPop.isShown()) {
            deployAnim.reset();
            deployAnim = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_rorate_deploy_180_360);
            imgTodayDeploy.startAnimation(deployAnim);
            popAnim = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_pop_rdgp_dismiss);
            gridTodayDeployPop.startAnimation(popAnim);
            dismissAnim = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_pop_layout_dismiss);
            popAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    // The type label disappears as soon as the dismiss starts, not at its end.
                    tvTodayChoseType.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The close area is made clickable again when the layout is hidden.
                    viewPopClose.setClickable(true);
                    layoutTodayPop.setVisibility(View.GONE);
                }
            });
            // The state changes at once, not when the animation ends, so a tap on the toggle
            // during the dismiss takes the open branch.
            deployState = 0;
        }
    }

    private VisibilityListener visibilityListener;

    @Override
    protected void onHidden() {
        super.onHidden();
        // Listeners are notified only when one has been set. This call pairs with the true sent
        // from lazyLoad.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // The end-of-view statistics tag is logged only if the base class marked the tab as having
        // been shown, so it is never logged without a matching start.
        if (hasBeenVisible) {
            Logger.log("STAT_LOG_TAG-END->tab_today");
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        // The tab layout is inflated without attaching it and then added explicitly, so the tab
        // frame's layout parameters apply. The CustomTabLayout is then looked up inside it.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        // This uses ButterKnife-bound fields and the static views, so both binding and
        // inflateLayout must already have happened.
        presenter.loadTitle();
        presenter.loadTabs();
        presenter.initFloatAd();
        presenter.initFloatButton();

        linearTitleSearchRec.setOnClickListener(this);

        // A fresh view starts with the pop closed, whatever state an earlier instance left behind.
        deployState = 0;
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeployPop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                deployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(deployAnim);
                // deployState picks the branch. With 0 the grid is rebuilt and then opened, and
                // with 1 it is closed.
                if (deployState == 0) {
                    setupDeployGrid();
                    toggleDeployPop(true);
                } else if (deployState == 1) {
                    toggleDeployPop(false);
                    // After closing, the pager is made non-focusable.
                    viewPager.setFocusable(false);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows super.onCreateView because the annotated fields are looked up in the
        // view that call returns.
        ButterKnife.bind(this, fragmentView);
        Logger.log("Frag_status------->", "onCreateView");
        return fragmentView;
    }

    @Override
    public LinearLayout getHeaderLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public TextView getHotSearchText() {
        return tvTitleTodayHotSearchDesc;
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is stored in the base class's rootView, and every lookup below searches only
        // that tree.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);

        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
        emptyView = rootView.findViewById(R.id.tv_today_empty);
    }

    @Override
    public ImageView getLogoImage() {
        return imageTitleTodayLogo;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Logs the start tag that onHidden's end tag pairs with, then tells any listener the tab
        // is visible.
        Logger.log("STAT_LOG_TAG-START->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the annotated fields are cleared here. The static view references keep pointing at
        // this view tree until another instance inflates its layout.
        ButterKnife.unbind(this);
        Logger.log("Frag_status------->", "onDestroyView");
    }

    @Override
    public BaseFragment getBaseFragment() {
        return this;
    }

    @Override
    public GridView getGridView() {
        return gridTodayDeployPop;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public DragFloatView getFloatDragView() {
        return dragFloatViewIndexAd;
    }

    @Override
    public ImageView getFloatAdImage() {
        return imageFloatIndexAd;
    }

    @Override
    public View getCutLineView() {
        return viewCutLineIndicator;
    }

    @Override
    public void onClick(View v) {
        // Only the search container is registered with this listener in this file, so every other
        // id falls through to default.
        switch (v.getId()) {

            case R.id.linear_title_search_rec:
                onSearchClick();
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Logs only the lifecycle step. No data is reloaded on resume.
        super.onResume();
        Logger.log("Frag_status------->", "onResume");
    }
}
