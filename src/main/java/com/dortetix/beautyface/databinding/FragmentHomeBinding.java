/*
 * Gives fragment_home's tab layout, its view pager, the llBuy row and the tvLastAmount text as
 * public final fields set once in the constructor. inflate builds the layout and returns its
 * binding; bind wraps a view already inflated from it. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated overloads, which call the library.
 */
package com.dortetix.beautyface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dortetix.beautyface.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_home: template tabs, their pager and the remaining-amount button.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvLastAmount;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order differs from slot order; the subclass passes slots 2, 1, 3 and 4 to match
   * these parameters.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBuy, TabLayout tabLayout, TextView tvLastAmount, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBuy = llBuy;
    this.tabLayout = tabLayout;
    this.tvLastAmount = tvLastAmount;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a fragment, callers usually pass the container with attachToRoot false, since the
    // fragment manager attaches the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both parent and attach are fixed off, so the returned view has no parent.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_home layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
