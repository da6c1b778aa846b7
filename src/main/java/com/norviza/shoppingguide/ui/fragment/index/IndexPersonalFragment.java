/*
 * Shows the personal-center screen and hands both its data loading and its actions to a presenter.
 * The presenter is created in initListeners, and the views are bound right after the base class
 * builds the view. initViews then attaches this fragment as the click listener, marks the page as
 * prepared and tries to load. Loading only happens once the page is both visible and prepared.
 * Clicks become numeric page codes or direct presenter calls. The getters give the presenter the
 * text and image views it fills in, and those views exist only between binding and onDestroyView.
 */
package com.norviza.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.presenter.fragment.PersonalPresenterImpl;
import com.norviza.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.norviza.shoppingguide.ui.fragment.base.BaseFragment;
import com.norviza.shoppingguide.ui.fragment.view.PersonalView;

public class IndexPersonalFragment extends BaseFragment implements PersonalView, View.OnClickListener {

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;// 缓存大小
    @Bind(R.id.tv_personal_version_name_remind)
    TextView tvPersonalVersionNameRemind;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.tv_personal_version_name_notification)
    TextView tvPersonalVersionNameNotification;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName; // 版本信息

    /**
     * Stays null until initListeners runs, so loadData and onClick both depend on that call having
     * happened first.
     */
    private PersonalPresenter presenter;

    /**
     * The tag is kept under the "tag" key of the arguments bundle so that it survives the fragment
     * being recreated by the system.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding needs the view returned by the base class, which is built from the layout that
        // inflateLayout chooses.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void loadData() {
        // Both flags must be true, so this is called twice: from initViews once the views are
        // ready, and presumably from the base class when visibility changes. Whichever call comes
        // second is the one that triggers loading.
        if (isVisible && isPrepared) {
            presenter.loadPageData();
        }
    }

    @Override
    protected void initViews() {
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);
        // Set only after every listener is attached, so a load never starts against a half-set-up
        // page.
        isPrepared = true;
        loadData();
    }

    @Override
    public void initListeners() {
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the fragment machinery and
        // avoids adding it twice.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    /**
     * An id outside the switch does nothing. The top logo and the text views never receive this
     * listener.
     */
    @Override
    public void onClick(View v) {
        // 3000x codes lead to trade pages, 2000x codes to the personal pages
        switch (v.getId()) {
            case R.id.linear_to_myorder:
                presenter.openTradePage(30002);
                break;
            case R.id.linear_to_mycar:
                presenter.openTradePage(30001);
                break;
            case R.id.linear_to_logistics:
                presenter.openTradePage(30003);
                break;
            case R.id.linear_to_after_sale:
                presenter.openTradePage(30004);
                break;
            case R.id.linear_personal_foot:
                presenter.openPage(20005);
                break;
            case R.id.linear_personal_suggestion:
                presenter.openPage(20006);
                break;
            case R.id.linear_personal_service:
                presenter.openPage(20007);
                break;
            case R.id.linear_personal_about_us:
                presenter.openPage(20008);
                break;
            // Clearing the cache, sharing and checking for updates go straight to dedicated
            // presenter methods rather than through page codes.
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:
                presenter.share();
                break;
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class's teardown and nulls every bound field, so the getters below
        // return null from here on.
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Static and independent of this fragment. The event argument is not read. For example,
     * KEYCODE_BACK gives false and any other key code gives true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return (keyCode != KeyEvent.KEYCODE_BACK);
    }

    /**
     * These getters let the presenter write the cache size and version details without holding its
     * own view references. Between onDestroyView and the next bind they return null.
     */
    @Override
    public TextView getCacheSizeText() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getVersionRemindText() {
        return tvPersonalVersionNameRemind;
    }

    @Override
    public TextView getVersionNameText() {
        return tvPersonalVersionName;
    }

    @Override
    public TextView getVersionNotificationText() {
        return tvPersonalVersionNameNotification;
    }

    @Override
    public LinearLayout getVersionLayout() {
        return linearVersionName;
    }

    @Override
    public ImageView getTopLogoImage() {
        return imagePersonalTopLogo;
    }
}
