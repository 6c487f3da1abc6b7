/*
 * Gives typed access to the views of the activity_bind_phone layout: phone and code entry fields,
 * a countdown view, a next button text, two divider views and a title bar. Creation always passes
 * through the data-binding runtime for R.layout.activity_bind_phone. That happens either by
 * inflating fresh or by binding a view that is already inflated. The runtime then builds the
 * concrete subclass and fills the fields through the protected constructor.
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
import com.dortetix.common.view.ClearEditText;
import com.dortetix.common.view.CountdownView;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final CountdownView cvRegisterCountdown;

  @NonNull
  public final ClearEditText etLoginCode;

  @NonNull
  public final ClearEditText etLoginPhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final View viewSplitCode;

  @NonNull
  public final View viewSplitPhone;

  /**
   * Parameters are in alphabetical field order. There are two ClearEditTexts and two plain Views,
   * so an argument mix-up compiles and casts without error.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountdownView cvRegisterCountdown, ClearEditText etLoginCode, ClearEditText etLoginPhone,
      TitleBar titleBar, TextView tvNext, View viewSplitCode, View viewSplitPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRegisterCountdown = cvRegisterCountdown;
    this.etLoginCode = etLoginCode;
    this.etLoginPhone = etLoginPhone;
    this.titleBar = titleBar;
    this.tvNext = tvNext;
    this.viewSplitCode = viewSplitCode;
    this.viewSplitPhone = viewSplitPhone;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and without attaching, leaving placement of the root to the
    // caller.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View view, Object component) {
    // Casts the runtime's result to this type; the layout id picks which binding class is built.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
