/*
 * Holds the twenty-one views of the activity_feed_back layout as public final fields. Static
 * factories either inflate that layout or wrap an existing view. Overloads without a component
 * argument fetch DataBindingUtil.getDefaultComponent() and forward to their siblings, which pass
 * R.layout.activity_feed_back to ViewDataBinding.inflateInternal or ViewDataBinding.bind. Several
 * fields come in numbered triples (ivBg1 to 3, ivDelete1 to 3, rlImg1 to 3). Code working on one
 * index must pick the three fields with that same number itself, since nothing here links them.
 */
package com.dortetix.beautyface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.dortetix.base.TitleBar;
import com.dortetix.beautyface.R;
import com.dortetix.common.view.ClearEditText;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  /**
   * All view fields are non-null and final; they are set once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final ShapeFrameLayout clAddImg;

  /**
   * etIme is typed as a plain EditText, while etPhone below is a ClearEditText. Callers get each
   * view's own API without a cast.
   */
  @NonNull
  public final EditText etIme;

  @NonNull
  public final ClearEditText etPhone;

  /**
   * The three ivBg fields share one type, so only the numeric suffix tells them apart.
   */
  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivBg3;

  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final ImageView ivDelete3;

  @NonNull
  public final LinearLayout llCustomerService;

  /**
   * Although named like a LinearLayout, this field is typed ConstraintLayout. Code must use
   * ConstraintLayout APIs on it.
   */
  @NonNull
  public final ConstraintLayout llMain;

  /**
   * nsc is a NestedScrollView and rcv a RecyclerView. The binding only hands out references and
   * sets no adapter or scroll state.
   */
  @NonNull
  public final NestedScrollView nsc;

  @NonNull
  public final RecyclerView rcv;

  /**
   * These three slots are ShapeFrameLayout, the same type as clAddImg, so the field name is the
   * only distinction among the four.
   */
  @NonNull
  public final ShapeFrameLayout rlImg1;

  @NonNull
  public final ShapeFrameLayout rlImg2;

  @NonNull
  public final ShapeFrameLayout rlImg3;

  @NonNull
  public final ShapeRelativeLayout rlQuestionTitle;

  /**
   * The TitleBar here is named tbLoginTitleBar rather than titleBar as in the other bindings.
   * Shared code reaching for titleBar will not find it.
   */
  @NonNull
  public final TitleBar tbLoginTitleBar;

  @NonNull
  public final TextView tvImageTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNum;

  /**
   * Parameters are in alphabetical field order. Many adjacent ones share a type (six ImageViews,
   * three ShapeFrameLayouts), so a subclass passing views out of order would still compile while
   * binding the wrong views.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeFrameLayout clAddImg, EditText etIme, ClearEditText etPhone, ImageView ivBg1,
      ImageView ivBg2, ImageView ivBg3, ImageView ivDelete1, ImageView ivDelete2,
      ImageView ivDelete3, LinearLayout llCustomerService, ConstraintLayout llMain,
      NestedScrollView nsc, RecyclerView rcv, ShapeFrameLayout rlImg1, ShapeFrameLayout rlImg2,
      ShapeFrameLayout rlImg3, ShapeRelativeLayout rlQuestionTitle, TitleBar tbLoginTitleBar,
      TextView tvImageTitle, TextView tvNext, TextView tvNum) {
    // The base class is initialised with the component, root and observed-field count before any
    // field is written.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddImg = clAddImg;
    this.etIme = etIme;
    this.etPhone = etPhone;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.llCustomerService = llCustomerService;
    this.llMain = llMain;
    this.nsc = nsc;
    this.rcv = rcv;
    this.rlImg1 = rlImg1;
    this.rlImg2 = rlImg2;
    this.rlImg3 = rlImg3;
    this.rlQuestionTitle = rlQuestionTitle;
    this.tbLoginTitleBar = tbLoginTitleBar;
    this.tvImageTitle = tvImageTitle;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. A null root leaves the inflated tree detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root itself.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view must come from before the result is
    // cast to this type.
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
