/*
 * Exposes the views of fragment_mine_img that have ids (the list, its refresh layout, the llEmpty
 * block and the tvMerge text) as public final fields fixed once in the constructor. inflate builds
 * the layout and returns its binding; bind wraps a view already inflated from it. Overloads
 * without a component forward DataBindingUtil's default component to the deprecated overloads,
 * which call the library with R.layout.fragment_mine_img.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dortetix.beautyface.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_mine_img: the works list and its empty state.
 */
public abstract class FragmentMineImgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMerge;

  /**
   * _localFieldCount tells the base class how many observed fields to track; a layout with no
   * observables passes 0.
   */
  protected FragmentMineImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView tvMerge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvMerge = tvMerge;
  }

  @NonNull
  public static FragmentMineImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null it supplies layout params; with attachToRoot true the new view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineImgBinding>inflateInternal(inflater, R.layout.fragment_mine_img, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither parent nor attach is set, so the caller must add the returned view itself.
    return ViewDataBinding.<FragmentMineImgBinding>inflateInternal(inflater, R.layout.fragment_mine_img, null, false, component);
  }

  @NonNull
  public static FragmentMineImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_mine_img layout.
    return (FragmentMineImgBinding)bind(component, view, R.layout.fragment_mine_img);
  }
}
