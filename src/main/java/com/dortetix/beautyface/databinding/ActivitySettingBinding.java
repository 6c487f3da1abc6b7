/*
 * Exposes typed final references to the views of the activity_setting layout: a title bar, eight
 * SettingBar views and three ShapeView backgrounds. It also provides static factories that inflate
 * or bind that layout. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one,
 * which calls into ViewDataBinding with the activity_setting layout id. The subclass fills every
 * field once through the constructor.
 */
package com.dortetix.beautyface.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    public final com.dortetix.common.view.SettingBar sbAboutMe;

    public final com.dortetix.common.view.SettingBar sbClear;

    public final com.dortetix.common.view.SettingBar sbEntryFeedback;

    public final com.dortetix.common.view.SettingBar sbEntryUserReport;

    public final com.dortetix.common.view.SettingBar sbLogoutAccount;

    public final com.dortetix.common.view.SettingBar sbPhone;

    public final com.dortetix.common.view.SettingBar sbUpdate;

    public final com.dortetix.base.TitleBar titleBar;

    /**
     * Typed as a SettingBar despite its tv prefix; the subclass casts index 12, mapped from
     * R.id.tv_next, to this type.
     */
    public final com.dortetix.common.view.SettingBar tvNext;

    public final com.hjq.shape.view.ShapeView viewBg1;

    public final com.hjq.shape.view.ShapeView viewBg2;

    public final com.hjq.shape.view.ShapeView viewBg3;

    /**
     * Parameters come in alphabetical field order, which is not the order of the binding indices,
     * so each argument in the subclass's call must match its position here.
     */
    protected ActivitySettingBinding(Object bindingComponent, View root, int localFieldCount
        , com.dortetix.common.view.SettingBar sbAboutMe
        , com.dortetix.common.view.SettingBar sbClear
        , com.dortetix.common.view.SettingBar sbEntryFeedback
        , com.dortetix.common.view.SettingBar sbEntryUserReport
        , com.dortetix.common.view.SettingBar sbLogoutAccount
        , com.dortetix.common.view.SettingBar sbPhone
        , com.dortetix.common.view.SettingBar sbUpdate
        , com.dortetix.base.TitleBar titleBar
        , com.dortetix.common.view.SettingBar tvNext
        , com.hjq.shape.view.ShapeView viewBg1
        , com.hjq.shape.view.ShapeView viewBg2
        , com.hjq.shape.view.ShapeView viewBg3
    ) {
        super(bindingComponent, root, localFieldCount);
        this.sbAboutMe = sbAboutMe;
        this.sbClear = sbClear;
        this.sbEntryFeedback = sbEntryFeedback;
        this.sbEntryUserReport = sbEntryUserReport;
        this.sbLogoutAccount = sbLogoutAccount;
        this.sbPhone = sbPhone;
        this.sbUpdate = sbUpdate;
        this.titleBar = titleBar;
        this.tvNext = tvNext;
        this.viewBg1 = viewBg1;
        this.viewBg2 = viewBg2;
        this.viewBg3 = viewBg3;
    }

    /**
     * Inflates activity_setting; when attachToRoot is false the parent only provides layout
     * parameters.
     */
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, com.dortetix.beautyface.R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, com.dortetix.beautyface.R.layout.activity_setting, null, false, bindingComponent);
    }
    public static ActivitySettingBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding bind(android.view.View view, Object bindingComponent) {
        // Casts whatever binding the library yields for view and the activity_setting layout id;
        // view should be that layout's root.
        return (ActivitySettingBinding)bind(bindingComponent, view, com.dortetix.beautyface.R.layout.activity_setting);
    }
}
