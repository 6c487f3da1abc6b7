/*
 * Declares the typed view fields for image_compare_slider and the static factories that produce
 * them. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.image_compare_slider, and the result is cast back to this type. The shorter overloads
 * fill in DataBindingUtil's default component. The fields are final and set once in the
 * constructor, so they point at the views of one inflated tree for the binding's whole life.
 */
package com.dortetix.beautyface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortetix.beautyface.R;

/**
 * Binding for image_compare_slider; compareRoot is the root view itself.
 */
public abstract class ImageCompareSliderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout compareRoot;

  @NonNull
  public final ImageView foregroundImage;

  @NonNull
  public final SeekBar sbImageSeek;

  @NonNull
  public final View sliderBar;

  @NonNull
  public final ImageView sliderImage;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   * ImageCompareSliderBindingImpl passes 0 because it watches none.
   */
  protected ImageCompareSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, FrameLayout compareRoot, ImageView foregroundImage,
      SeekBar sbImageSeek, View sliderBar, ImageView sliderImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.compareRoot = compareRoot;
    this.foregroundImage = foregroundImage;
    this.sbImageSeek = sbImageSeek;
    this.sliderBar = sliderBar;
    this.sliderImage = sliderImage;
  }

  /**
   * When attachToRoot is false, root only supplies layout params, and the returned binding's root
   * is not added to it.
   */
  @NonNull
  public static ImageCompareSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageCompareSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageCompareSliderBinding>inflateInternal(inflater, R.layout.image_compare_slider, root, attachToRoot, component);
  }

  @NonNull
  public static ImageCompareSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageCompareSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a parent until it is
    // added somewhere.
    return ViewDataBinding.<ImageCompareSliderBinding>inflateInternal(inflater, R.layout.image_compare_slider, null, false, component);
  }

  @NonNull
  public static ImageCompareSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageCompareSliderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageCompareSliderBinding)bind(component, view, R.layout.image_compare_slider);
  }
}
