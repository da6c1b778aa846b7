/*
 * Binds the personal-page fragment's view fields to views in the layout and later releases them.
 * The bind method looks up each required view by resource id in the given source, casts it to the
 * field's declared type and assigns it to the target. The unbind method clears the same seventeen
 * fields to null, so bind and unbind must stay in step whenever a bound field is added or removed.
 */
package com.norviza.shoppingguide.ui.fragment.index;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app754448.R;

/**
 * The type parameter lets the same binder serve IndexPersonalFragment and any subclass, since
 * every assignment goes through the fields that class declares.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Must run before anything on the target touches these fields, because until then every one of
     * them is null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails instead of returning null when the id is absent, and castView
        // fails when the found view cannot be cast to the field's type. In both cases the quoted
        // field name ends up in the error message, so a missing or mistyped view in the layout
        // shows up here at bind time.
        target.linearToMyorder = finder.castView(finder.findRequiredView(source, R.id.linear_to_myorder, "field 'linearToMyorder'"), R.id.linear_to_myorder, "field 'linearToMyorder'");
        target.linearToMycar = finder.castView(finder.findRequiredView(source, R.id.linear_to_mycar, "field 'linearToMycar'"), R.id.linear_to_mycar, "field 'linearToMycar'");
        target.linearToLogistics = finder.castView(finder.findRequiredView(source, R.id.linear_to_logistics, "field 'linearToLogistics'"), R.id.linear_to_logistics, "field 'linearToLogistics'");
        target.linearToAfterSale = finder.castView(finder.findRequiredView(source, R.id.linear_to_after_sale, "field 'linearToAfterSale'"), R.id.linear_to_after_sale, "field 'linearToAfterSale'");
        target.linearPersonalFoot = finder.castView(finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'"), R.id.linear_personal_foot, "field 'linearPersonalFoot'");
        target.linearPersonalSuggestion = finder.castView(finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'"), R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
        target.linearPersonalService = finder.castView(finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'"), R.id.linear_personal_service, "field 'linearPersonalService'");
        target.linearPersonalAboutUs = finder.castView(finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'"), R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
        target.linearPersonalClearCache = finder.castView(finder.findRequiredView(source, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'"), R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
        target.linearPersonalShare = finder.castView(finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'"), R.id.linear_personal_share, "field 'linearPersonalShare'");
        target.linearPersonalUpdate = finder.castView(finder.findRequiredView(source, R.id.linear_personal_update, "field 'linearPersonalUpdate'"), R.id.linear_personal_update, "field 'linearPersonalUpdate'");
        target.imagePersonalTopLogo = finder.castView(finder.findRequiredView(source, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'"), R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
        target.tvPersonalCacheSize = finder.castView(finder.findRequiredView(source, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'"), R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'");
        target.tvPersonalVersionNameRemind = finder.castView(finder.findRequiredView(source, R.id.tv_personal_version_name_remind, "field 'tvPersonalVersionNameRemind'"), R.id.tv_personal_version_name_remind, "field 'tvPersonalVersionNameRemind'");
        target.tvPersonalVersionName = finder.castView(finder.findRequiredView(source, R.id.tv_personal_version_name, "field 'tvPersonalVersionName'"), R.id.tv_personal_version_name, "field 'tvPersonalVersionName'");
        target.tvPersonalVersionNameNotification = finder.castView(finder.findRequiredView(source, R.id.tv_personal_version_name_notification, "field 'tvPersonalVersionNameNotification'"), R.id.tv_personal_version_name_notification, "field 'tvPersonalVersionNameNotification'");
        // Last of the seventeen lookups, ending with the version row. Each id here must match the
        // @Bind annotation on the field of the same name.
        target.linearVersionName = finder.castView(finder.findRequiredView(source, R.id.linear_version_name, "field 'linearVersionName'"), R.id.linear_version_name, "field 'linearVersionName'");
    }

    /**
     * Dropping the references lets the detached view tree be collected while the fragment instance
     * itself lives on.
     */
    @Override
    public void unbind(T target) {
        // After this runs, the fragment's getters return null, so nothing may use them again until
        // the next bind.
        target.linearToMyorder = null;
        target.linearToMycar = null;
        target.linearToLogistics = null;
        target.linearToAfterSale = null;
        target.linearPersonalFoot = null;
        target.linearPersonalSuggestion = null;
        target.linearPersonalService = null;
        target.linearPersonalAboutUs = null;
        target.linearPersonalClearCache = null;
        target.linearPersonalShare = null;
        target.linearPersonalUpdate = null;
        target.imagePersonalTopLogo = null;
        target.tvPersonalCacheSize = null;
        target.tvPersonalVersionNameRemind = null;
        target.tvPersonalVersionName = null;
        target.tvPersonalVersionNameNotification = null;
        target.linearVersionName = null;
    }
}
