/*
 * Holds typed references to the views of R.layout.activity_member_center and offers static ways to
 * get them, either by inflating that layout or by binding a view already inflated from it. Every
 * inflate and bind overload ends in a ViewDataBinding call with the same layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The protected
 * constructor only stores the thirteen views it is handed, so the subclass decides which inflated
 * view goes into which field.
 */
package com.dortetix.beautyface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.dortetix.base.TitleBar;
import com.dortetix.beautyface.R;
import com.yc.video.player.VideoPlayer;

public abstract class ActivityMemberCenterBinding extends ViewDataBinding {
  /**
   * Each field is public, final and set once in the constructor, so it stays tied to a view of one
   * inflated layout for the life of the binding.
   */
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final Guideline gl50;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final ShapeView shapeBg;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMemberPrivacy;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final TextView tvUserAmount;

  @NonNull
  public final VideoPlayer videoPlayer;

  @NonNull
  public final View viewCenter;

  /**
   * _localFieldCount goes to the base class as the size of its table of observed fields. The views
   * arrive in alphabetical field order, not in layout order, and several share a type, so a
   * swapped argument would still compile.
   */
  protected ActivityMemberCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAlipay, CheckBox cbWechat, Guideline gl50, LinearLayout llAlipay,
      LinearLayout llWechat, RecyclerView rcv, ShapeView shapeBg, TitleBar titleBar,
      TextView tvMemberPrivacy, ShapeTextView tvNext, TextView tvUserAmount, VideoPlayer videoPlayer,
      View viewCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlipay = cbAlipay;
    this.cbWechat = cbWechat;
    this.gl50 = gl50;
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
    this.rcv = rcv;
    this.shapeBg = shapeBg;
    this.titleBar = titleBar;
    this.tvMemberPrivacy = tvMemberPrivacy;
    this.tvNext = tvNext;
    this.tvUserAmount = tvUserAmount;
    this.videoPlayer = videoPlayer;
    this.viewCenter = viewCenter;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the inflated tree stays
    // detached; with true, the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_member_center under the given parent and returns
    // the binding for the new root view.
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with no parent. The tree is inflated detached,
    // so the caller must place binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, null, false, component);
  }

  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_member_center inflation, because the
    // binding is looked up by that layout id.
    return (ActivityMemberCenterBinding)bind(component, view, R.layout.activity_member_center);
  }
}
