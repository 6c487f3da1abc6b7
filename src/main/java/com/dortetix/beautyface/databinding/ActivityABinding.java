/*
 * Gives typed access to the views of the activity_a layout. The static inflate and bind methods
 * ask the data-binding runtime for a binding of R.layout.activity_a. The runtime builds the
 * concrete subclass and passes the views it found into the protected constructor. Callers then use
 * the three final fields instead of looking views up by id.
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

public abstract class ActivityABinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvSingleNet;

  /**
   * The three views must be passed in parameter order, which is alphabetical by field name, not
   * the order of their slots in the bindings array.
   */
  protected ActivityABinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, TextView tvNet, TextView tvSingleNet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvNet = tvNet;
    this.tvSingleNet = tvSingleNet;
  }

  @NonNull
  public static ActivityABinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Each non-deprecated overload fetches the default component and delegates, so every creation
    // path ends in one of the three deprecated methods.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityABinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityABinding>inflateInternal(inflater, R.layout.activity_a, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityABinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Passing a null parent with attachToRoot false returns a detached root view, which the caller
    // must attach or set as content.
    return ViewDataBinding.<ActivityABinding>inflateInternal(inflater, R.layout.activity_a, null, false, component);
  }

  @NonNull
  public static ActivityABinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityABinding bind(@NonNull View view, Object component) {
    // The runtime resolves the binding from an already inflated view and the layout id, so the
    // view should come from activity_a.
    return (ActivityABinding)bind(component, view, R.layout.activity_a);
  }
}
