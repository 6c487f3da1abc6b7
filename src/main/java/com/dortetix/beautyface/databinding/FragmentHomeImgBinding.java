/*
 * Exposes fragment_home_img's RecyclerView and its SmartRefreshLayout as public final fields, set
 * once by the constructor. inflate creates the layout and returns its binding; bind wraps a view
 * already inflated from it. Every non-deprecated overload adds DataBindingUtil's default component
 * and hands off to a deprecated overload, which calls the library with R.layout.fragment_home_img.
 */
package com.dortetix.beautyface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortetix.beautyface.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_home_img: a refreshable template list.
 */
public abstract class FragmentHomeImgBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The recycler is passed before the refresh layout, though the subclass takes them from slots 2
   * and 1.
   */
  protected FragmentHomeImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentHomeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root gives the view no parent layout params; attachToRoot only has effect when root
    // is non-null.
    return ViewDataBinding.<FragmentHomeImgBinding>inflateInternal(inflater, R.layout.fragment_home_img, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeImgBinding>inflateInternal(inflater, R.layout.fragment_home_img, null, false, component);
  }

  @NonNull
  public static FragmentHomeImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_home_img layout; the cast narrows the library's
    // general result.
    return (FragmentHomeImgBinding)bind(component, view, R.layout.fragment_home_img);
  }
}
