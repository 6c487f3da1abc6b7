/*
 * Gives typed access to the six views of the activity_cancellation layout: a title bar, a settings
 * container, a privacy text, a check row with its CheckBox, and the cancellation account text. The
 * inflate overloads create the tree from R.layout.activity_cancellation, and bind attaches to an
 * existing tree. Either way, the data-binding runtime builds the concrete subclass, which fills
 * the final fields through the protected constructor.
 */
package com.dortetix.beautyface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortetix.base.TitleBar;
import com.dortetix.beautyface.R;

public abstract class ActivityCancellationBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ckSelectCheckbox;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayoutCompat llSetting;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCancellationAccount;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Views arrive in alphabetical field order. llCheck is a LinearLayout and llSetting a
   * LinearLayoutCompat, while both text views share the TextView type.
   */
  protected ActivityCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ckSelectCheckbox, LinearLayout llCheck, LinearLayoutCompat llSetting,
      TitleBar titleBar, TextView tvCancellationAccount, TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckSelectCheckbox = ckSelectCheckbox;
    this.llCheck = llCheck;
    this.llSetting = llSetting;
    this.titleBar = titleBar;
    this.tvCancellationAccount = tvCancellationAccount;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component is fetched here, so most callers use this overload or the one-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCancellationBinding>inflateInternal(inflater, R.layout.activity_cancellation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent the root is returned unattached, and attachToRoot must be false.
    return ViewDataBinding.<ActivityCancellationBinding>inflateInternal(inflater, R.layout.activity_cancellation, null, false, component);
  }

  @NonNull
  public static ActivityCancellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancellationBinding bind(@NonNull View view, Object component) {
    // The layout id lets the runtime choose the binding class for the given view.
    return (ActivityCancellationBinding)bind(component, view, R.layout.activity_cancellation);
  }
}
