/*
 * Exposes the eight views of the activity_crop_image layout as public final fields. Static
 * factories build a binding in one of two ways: by inflating that layout, or by wrapping a view
 * tree that is already inflated. Each factory without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its sibling that takes one. That sibling
 * passes R.layout.activity_crop_image to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * The constructor is protected, so callers obtain instances only through these factories.
 */
package com.dortetix.beautyface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dortetix.base.TitleBar;
import com.dortetix.beautyface.R;
import com.dortetix.beautyface.view.crop.CropImageView;

public abstract class ActivityCropImageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ShapeFrameLayout flTip;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvCrop;

  @NonNull
  public final ShapeTextView tvRecognition;

  @NonNull
  public final ShapeTextView tvRotate;

  /**
   * The super call runs first with the component, root view and count of observed fields. Each
   * view reference is then stored exactly once, and because the fields are final a binding keeps
   * pointing at the views it was built with.
   */
  protected ActivityCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, CropImageView cropImageView, ShapeFrameLayout flTip,
      ImageView imageView, TitleBar titleBar, ShapeTextView tvCrop, ShapeTextView tvRecognition,
      ShapeTextView tvRotate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.cropImageView = cropImageView;
    this.flTip = flTip;
    this.imageView = imageView;
    this.titleBar = titleBar;
    this.tvCrop = tvCrop;
    this.tvRecognition = tvRecognition;
    this.tvRotate = tvRotate;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, LayoutInflater cannot attach to it, so attachToRoot is ignored and the
    // caller gets a detached tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, R.layout.activity_crop_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree has no parent and no layout params from
    // one. The caller must add binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, R.layout.activity_crop_image, null, false, component);
  }

  public static ActivityCropImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCropImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to the base bind so it is matched against the given view, then narrows
    // the ViewDataBinding result to this type.
    return (ActivityCropImageBinding)bind(component, view, R.layout.activity_crop_image);
  }
}
