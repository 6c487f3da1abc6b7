/*
 * Holds the four views of the activity_face_beauty layout (an ImageCompareSlider, a TitleBar, a
 * ShapeTextView and a TextView) as public final fields. Static factories either inflate that
 * layout or attach to an existing view. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the versions that take one. Those versions
 * pass R.layout.activity_face_beauty to the base class's inflateInternal or bind.
 */
package com.dortetix.beautyface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.dortetix.base.TitleBar;
import com.dortetix.beautyface.R;
import com.dortetix.beautyface.widget.ImageCompareSlider;

public abstract class ActivityFaceBeautyBinding extends ViewDataBinding {
  @NonNull
  public final ImageCompareSlider ivSlider;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final TextView tvTip;

  /**
   * The base class is initialised before the four references are stored. Each field is final and
   * is written only here.
   */
  protected ActivityFaceBeautyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageCompareSlider ivSlider, TitleBar titleBar, ShapeTextView tvNext, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSlider = ivSlider;
    this.titleBar = titleBar;
    this.tvNext = tvNext;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityFaceBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component-taking overload, but uses the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceBeautyBinding>inflateInternal(inflater, R.layout.activity_face_beauty, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attach set to false, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<ActivityFaceBeautyBinding>inflateInternal(inflater, R.layout.activity_face_beauty, null, false, component);
  }

  public static ActivityFaceBeautyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceBeautyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here is what the base bind checks the view against before this cast
    // narrows the result.
    return (ActivityFaceBeautyBinding)bind(component, view, R.layout.activity_face_beauty);
  }
}
