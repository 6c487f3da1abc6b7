/*
 * Gives typed access to the views of the activity_b layout, which has the same three view fields
 * as activity_a: a title bar and two text views. The static inflate and bind methods have the
 * data-binding runtime build the concrete subclass for R.layout.activity_b. The runtime hands the
 * found views to the protected constructor, where they become the public final fields.
 */
package com.dortetix.beautyface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortetix.base.TitleBar;
import com.dortetix.beautyface.R;

public abstract class ActivityBBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvSingleNet;

  /**
   * The constructor only stores the views; the order of the arguments must match the parameters,
   * since tvNet and tvSingleNet share a type.
   */
  protected ActivityBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, TextView tvNet, TextView tvSingleNet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvNet = tvNet;
    this.tvSingleNet = tvSingleNet;
  }

  @NonNull
  public static ActivityBBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, as do the other non-deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityBBinding>inflateInternal(inflater, R.layout.activity_b, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // No parent is given, so the returned root is not attached to any view group.
    return ViewDataBinding.<ActivityBBinding>inflateInternal(inflater, R.layout.activity_b, null, false, component);
  }

  @NonNull
  public static ActivityBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBBinding bind(@NonNull View view, Object component) {
    // Builds the binding from an existing view tree using the activity_b layout id.
    return (ActivityBBinding)bind(component, view, R.layout.activity_b);
  }
}
