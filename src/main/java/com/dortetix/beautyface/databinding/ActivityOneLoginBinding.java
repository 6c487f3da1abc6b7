/*
 * Gives typed access to the two views of R.layout.activity_one_login: a ConstraintLayout as clMain
 * and a FrameLayout as flSignInContainer. All inflate and bind overloads end in ViewDataBinding
 * calls with that layout id. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.dortetix.beautyface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortetix.beautyface.R;

public abstract class ActivityOneLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FrameLayout flSignInContainer;

  /**
   * clMain and flSignInContainer are stored as given; the subclass decides which inflated views
   * they are.
   */
  protected ActivityOneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, FrameLayout flSignInContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.flSignInContainer = flSignInContainer;
  }

  @NonNull
  public static ActivityOneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot true the tree is added to root; otherwise root only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_one_login and returns the binding for its root view.
    return ViewDataBinding.<ActivityOneLoginBinding>inflateInternal(inflater, R.layout.activity_one_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must attach binding.getRoot().
    return ViewDataBinding.<ActivityOneLoginBinding>inflateInternal(inflater, R.layout.activity_one_login, null, false, component);
  }

  @NonNull
  public static ActivityOneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_one_login inflation, because the result is cast to this
    // type.
    return (ActivityOneLoginBinding)bind(component, view, R.layout.activity_one_login);
  }
}
