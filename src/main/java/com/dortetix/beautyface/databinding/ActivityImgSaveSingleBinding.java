/*
 * Abstract holder for the activity_img_save_single layout, exposing its FrameLayout container and
 * its SaveImgView as final fields that the constructor sets once. Its static inflate and bind
 * factories route through ViewDataBinding with this layout's id and an optional binding component.
 * Callers therefore get the subclass that the library maps to the layout.
 */
package com.dortetix.beautyface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortetix.beautyface.R;
import com.dortetix.beautyface.view.tiktok.SaveImgView;

/**
 * Binding for activity_img_save_single: the player container under a SaveImgView overlay.
 */
public abstract class ActivityImgSaveSingleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SaveImgView tiktokView;

  protected ActivityImgSaveSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, SaveImgView tiktokView) {
    // The field count passed up is the number of observables the binding watches, and the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tiktokView = tiktokView;
  }

  @NonNull
  public static ActivityImgSaveSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImgSaveSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params for the inflated view, and attachToRoot
    // decides whether the view is also added to it.
    return ViewDataBinding.<ActivityImgSaveSingleBinding>inflateInternal(inflater, R.layout.activity_img_save_single, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImgSaveSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImgSaveSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the caller must add the view itself.
    return ViewDataBinding.<ActivityImgSaveSingleBinding>inflateInternal(inflater, R.layout.activity_img_save_single, null, false, component);
  }

  @NonNull
  public static ActivityImgSaveSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImgSaveSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root, and the cast assumes the library mapped it to this
    // class.
    return (ActivityImgSaveSingleBinding)bind(component, view, R.layout.activity_img_save_single);
  }
}
