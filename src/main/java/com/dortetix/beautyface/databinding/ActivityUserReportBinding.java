/*
 * Holds the views of activity_user_report that have ids (two EditTexts, a RecyclerView, a TextView
 * and the root ConstraintLayout llMain) as public final fields set once in the constructor.
 * Callers get an instance through inflate, which inflates the layout and returns its binding, or
 * through bind, which wraps a view already inflated from that layout. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which do the work.
 */
package com.dortetix.beautyface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortetix.beautyface.R;

/**
 * Binding for activity_user_report; llMain is the root view itself.
 */
public abstract class ActivityUserReportBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIme;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvNext;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding; the subclass in
   * this package passes 0 because the layout observes nothing.
   */
  protected ActivityUserReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIme, EditText etPhone, ConstraintLayout llMain, RecyclerView rcv, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIme = etIme;
    this.etPhone = etPhone;
    this.llMain = llMain;
    this.rcv = rcv;
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserReportBinding>inflateInternal(inflater, R.layout.activity_user_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is not attached anywhere; the caller adds it, for
    // example through setContentView.
    return ViewDataBinding.<ActivityUserReportBinding>inflateInternal(inflater, R.layout.activity_user_report, null, false, component);
  }

  @NonNull
  public static ActivityUserReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_user_report layout.
    return (ActivityUserReportBinding)bind(component, view, R.layout.activity_user_report);
  }
}
