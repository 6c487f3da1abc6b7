/*
 * Abstract holder for the activity_tiktok2 layout that keeps its single ViewPager2 as the final
 * field vvp. The static inflate and bind factories route through ViewDataBinding with this
 * layout's id, so the library returns the matching concrete subclass.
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
 * Binding for activity_tiktok2: one vertical pager of templates.
 */
public abstract class ActivityTiktok2Binding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 vvp;

  protected ActivityTiktok2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 vvp) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and set once, so a binding always points at the pager it was built with.
    this.vvp = vvp;
  }

  @NonNull
  public static ActivityTiktok2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTiktok2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTiktok2Binding>inflateInternal(inflater, R.layout.activity_tiktok2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTiktok2Binding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and not attached, so the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTiktok2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTiktok2Binding>inflateInternal(inflater, R.layout.activity_tiktok2, null, false, component);
  }

  @NonNull
  public static ActivityTiktok2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTiktok2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_tiktok2 layout, and the result is cast to
    // this type.
    return (ActivityTiktok2Binding)bind(component, view, R.layout.activity_tiktok2);
  }
}
