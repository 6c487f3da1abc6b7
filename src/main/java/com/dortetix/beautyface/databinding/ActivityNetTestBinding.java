/*
 * Exposes the title bar and the two text views of R.layout.activity_net_test as typed fields.
 * Every inflate and bind overload is routed to ViewDataBinding with that layout id. Overloads
 * without a component argument fill it with DataBindingUtil.getDefaultComponent(). The protected
 * constructor only stores the views a subclass passes in.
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

public abstract class ActivityNetTestBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvSingleNet;

  /**
   * Views arrive in field order titleBar, tvNet, tvSingleNet. tvNet and tvSingleNet share a type,
   * so swapping them would still compile. _localFieldCount sizes the base class's table of
   * observed fields.
   */
  protected ActivityNetTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, TextView tvNet, TextView tvSingleNet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvNet = tvNet;
    this.tvSingleNet = tvSingleNet;
  }

  @NonNull
  public static ActivityNetTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot decides whether the inflated tree is added to root or root
    // only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_net_test and returns the binding built for its root view.
    return ViewDataBinding.<ActivityNetTestBinding>inflateInternal(inflater, R.layout.activity_net_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must place binding.getRoot() itself.
    return ViewDataBinding.<ActivityNetTestBinding>inflateInternal(inflater, R.layout.activity_net_test, null, false, component);
  }

  @NonNull
  public static ActivityNetTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetTestBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_net_test inflation, since the result is cast to this
    // binding type.
    return (ActivityNetTestBinding)bind(component, view, R.layout.activity_net_test);
  }
}
