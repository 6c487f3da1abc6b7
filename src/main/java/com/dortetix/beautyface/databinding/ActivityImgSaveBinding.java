/*
 * Abstract view holder for the activity_img_save layout that stores the one ViewPager2 the layout
 * exposes. Its static factories either inflate that layout or attach to an already inflated root.
 * Both paths go through ViewDataBinding, which supplies the concrete binding class.
 */
package com.dortetix.beautyface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dortetix.beautyface.R;

/**
 * Binding for activity_img_save: one vertical pager of saved works.
 */
public abstract class ActivityImgSaveBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 vvp;

  protected ActivityImgSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 vvp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vvp = vvp;
  }

  @NonNull
  public static ActivityImgSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() is null unless the app has set one, so these
    // non-deprecated overloads act as if no component were passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImgSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImgSaveBinding>inflateInternal(inflater, R.layout.activity_img_save, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImgSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have nothing to resolve against
    // and are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImgSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImgSaveBinding>inflateInternal(inflater, R.layout.activity_img_save, null, false, component);
  }

  @NonNull
  public static ActivityImgSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImgSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_img_save, and the result is cast to this
    // type.
    return (ActivityImgSaveBinding)bind(component, view, R.layout.activity_img_save);
  }
}
