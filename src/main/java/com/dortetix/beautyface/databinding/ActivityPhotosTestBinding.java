/*
 * Exposes sixteen TextViews and a TitleBar from R.layout.activity_photos_test as public final
 * fields, so code using the screen can reach each view without a lookup. Every inflate and bind
 * overload calls ViewDataBinding with that single layout id. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is filled in. The protected constructor stores the views
 * in alphabetical field order, and the subclass settles which inflated view fills which field.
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

import com.dortetix.base.TitleBar;
import com.dortetix.beautyface.R;

public abstract class ActivityPhotosTestBinding extends ViewDataBinding {
  /**
   * Every field is non-null and final, set once from the constructor.
   */
  @NonNull
  public final TextView albumAd;

  @NonNull
  public final TextView albumCameraMulti;

  @NonNull
  public final TextView albumCameraMultiUseWidth;

  @NonNull
  public final TextView albumCameraSingle;

  @NonNull
  public final TextView albumComplexSelector1;

  @NonNull
  public final TextView albumComplexSelector2;

  @NonNull
  public final TextView albumHasVideoGif;

  @NonNull
  public final TextView albumMulti;

  @NonNull
  public final TextView albumNoMenu;

  @NonNull
  public final TextView albumOnlyVideo;

  @NonNull
  public final TextView albumOriginalUnusable;

  @NonNull
  public final TextView albumOriginalUsable;

  @NonNull
  public final TextView albumSelected;

  @NonNull
  public final TextView albumSingle;

  @NonNull
  public final TextView albumSize;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The parameter order must match the assignments below. Sixteen parameters share the TextView
   * type, so swapping two of them compiles but swaps the views at runtime.
   */
  protected ActivityPhotosTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView albumAd, TextView albumCameraMulti, TextView albumCameraMultiUseWidth,
      TextView albumCameraSingle, TextView albumComplexSelector1, TextView albumComplexSelector2,
      TextView albumHasVideoGif, TextView albumMulti, TextView albumNoMenu, TextView albumOnlyVideo,
      TextView albumOriginalUnusable, TextView albumOriginalUsable, TextView albumSelected,
      TextView albumSingle, TextView albumSize, TextView camera, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumAd = albumAd;
    this.albumCameraMulti = albumCameraMulti;
    this.albumCameraMultiUseWidth = albumCameraMultiUseWidth;
    this.albumCameraSingle = albumCameraSingle;
    this.albumComplexSelector1 = albumComplexSelector1;
    this.albumComplexSelector2 = albumComplexSelector2;
    this.albumHasVideoGif = albumHasVideoGif;
    this.albumMulti = albumMulti;
    this.albumNoMenu = albumNoMenu;
    this.albumOnlyVideo = albumOnlyVideo;
    this.albumOriginalUnusable = albumOriginalUnusable;
    this.albumOriginalUsable = albumOriginalUsable;
    this.albumSelected = albumSelected;
    this.albumSingle = albumSingle;
    this.albumSize = albumSize;
    this.camera = camera;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityPhotosTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false inflates detached; a non-null root with true adds the
    // tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotosTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the same layout id as the other overloads and returns the binding for its root
    // view.
    return ViewDataBinding.<ActivityPhotosTestBinding>inflateInternal(inflater, R.layout.activity_photos_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotosTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotosTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add binding.getRoot() to the
    // hierarchy.
    return ViewDataBinding.<ActivityPhotosTestBinding>inflateInternal(inflater, R.layout.activity_photos_test, null, false, component);
  }

  @NonNull
  public static ActivityPhotosTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotosTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_photos_test inflation.
    return (ActivityPhotosTestBinding)bind(component, view, R.layout.activity_photos_test);
  }
}
