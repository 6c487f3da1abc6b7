/*
 * Holds nine views of fragment_mine as public final fields set once by the constructor: two icons,
 * the member row, the refresh layout, tabs with their pager, two texts and a plain header view.
 * inflate builds the layout and returns its binding, and bind wraps a view already inflated from
 * fragment_mine. The overloads without a component forward DataBindingUtil's default component to
 * the deprecated overloads, which call the library.
 */
package com.dortetix.beautyface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dortetix.beautyface.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_mine: user header, member entry and the works tabs.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llMemberBuy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvUserAmount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewHead;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow the field names alphabetically, not slot order; the subclass maps each from
   * its own slot, so adding a view means keeping both orders in step.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivService, ImageView ivSetting, LinearLayout llMemberBuy,
      SmartRefreshLayout refreshLayout, TabLayout tabLayout, TextView tvUserAmount,
      TextView tvUserName, View viewHead, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivService = ivService;
    this.ivSetting = ivSetting;
    this.llMemberBuy = llMemberBuy;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvUserAmount = tvUserAmount;
    this.tvUserName = tvUserName;
    this.viewHead = viewHead;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the fragment's container with attachToRoot false lets the fragment manager add the
    // view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view with no parent.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a root view inflated from fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
