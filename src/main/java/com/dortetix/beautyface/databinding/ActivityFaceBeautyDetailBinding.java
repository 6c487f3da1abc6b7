/*
 * Exposes eleven views of the activity_face_beauty_detail layout as public final fields. These
 * include two PhotoView instances, a ConstraintLayout, a LinearLayoutCompat, a ShapeLinearLayout,
 * a TitleBar, several TextViews and a ShapeTextView. Static factories either inflate this layout
 * or attach to an already inflated tree. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its sibling, which passes
 * R.layout.activity_face_beauty_detail to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * The constructor is protected, so instances come only from these factories.
 */
package com.dortetix.beautyface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dortetix.base.TitleBar;
import com.dortetix.beautyface.R;

public abstract class ActivityFaceBeautyDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * ivBackground and ivForeground are both PhotoView instances. Code that tells them apart must go
   * by field, not by type.
   */
  @NonNull
  public final PhotoView ivBackground;

  @NonNull
  public final PhotoView ivForeground;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final LinearLayoutCompat llLastAmount;

  @NonNull
  public final ShapeLinearLayout llNext;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvProgressTip;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvUseAmount;

  /**
   * Parameters are in alphabetical order of the field names. A concrete subclass must pass views
   * in exactly this order, since the types of several neighbours coincide (three TextViews in a
   * row) and a swapped argument would still compile.
   */
  protected ActivityFaceBeautyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, PhotoView ivBackground,
      PhotoView ivForeground, ImageView ivShow, LinearLayoutCompat llLastAmount,
      ShapeLinearLayout llNext, TitleBar titleBar, TextView tvAmount, TextView tvProgressTip,
      ShapeTextView tvSave, TextView tvUseAmount) {
    // Must run before any field is assigned. Afterwards each final field is set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.ivBackground = ivBackground;
    this.ivForeground = ivForeground;
    this.ivShow = ivShow;
    this.llLastAmount = llLastAmount;
    this.llNext = llNext;
    this.titleBar = titleBar;
    this.tvAmount = tvAmount;
    this.tvProgressTip = tvProgressTip;
    this.tvSave = tvSave;
    this.tvUseAmount = tvUseAmount;
  }

  @NonNull
  public static ActivityFaceBeautyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; a null root means the returned tree is detached
    // regardless of attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceBeautyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceBeautyDetailBinding>inflateInternal(inflater, R.layout.activity_face_beauty_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceBeautyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceBeautyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ActivityFaceBeautyDetailBinding>inflateInternal(inflater, R.layout.activity_face_beauty_detail, null, false, component);
  }

  public static ActivityFaceBeautyDetailBinding bind(@NonNull View view) {
    // Convenience form that uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceBeautyDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id ties the view to activity_face_beauty_detail before the cast narrows the base
    // result.
    return (ActivityFaceBeautyDetailBinding)bind(component, view, R.layout.activity_face_beauty_detail);
  }
}
