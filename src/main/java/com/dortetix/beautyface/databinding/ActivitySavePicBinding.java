/*
 * Holds typed references to the image view, title bar and two step texts of
 * R.layout.activity_save_pic. It offers inflate and bind overloads that all reach ViewDataBinding
 * with that layout id. Overloads with no component argument fill in
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views a subclass passes
 * in.
 */
package com.dortetix.beautyface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortetix.base.TitleBar;
import com.dortetix.beautyface.R;

public abstract class ActivitySavePicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  /**
   * Views come in field order ivQrCode, titleBar, tvStep1, tvStep2. tvStep1 and tvStep2 share a
   * type, so swapping them would still compile.
   */
  protected ActivitySavePicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrCode, TitleBar titleBar, TextView tvStep1, TextView tvStep2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
    this.titleBar = titleBar;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
  }

  @NonNull
  public static ActivitySavePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree joins root or root only lends layout parameters. root
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySavePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_save_pic and returns the binding for its root view.
    return ViewDataBinding.<ActivitySavePicBinding>inflateInternal(inflater, R.layout.activity_save_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySavePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySavePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must place binding.getRoot().
    return ViewDataBinding.<ActivitySavePicBinding>inflateInternal(inflater, R.layout.activity_save_pic, null, false, component);
  }

  @NonNull
  public static ActivitySavePicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySavePicBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_save_pic inflation for the cast to hold.
    return (ActivitySavePicBinding)bind(component, view, R.layout.activity_save_pic);
  }
}
