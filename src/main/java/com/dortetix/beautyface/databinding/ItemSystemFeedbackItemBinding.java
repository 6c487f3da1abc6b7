/*
 * Exposes the seven views of one item_system_feedback_item row: three text views tvQuestion,
 * tvCreateTime and tvAnswer, a ConstraintLayout clImg, and three image views ivBg1 to ivBg3. All
 * inflate and bind overloads end in ViewDataBinding's inflateInternal or bind with this layout's
 * id, and the short forms supply DataBindingUtil's default component. The constructor only stores
 * the views it is given, so the caller's argument order fixes which view lands in which field.
 */
package com.dortetix.beautyface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortetix.beautyface.R;

/**
 * Binding for item_system_feedback_item: one past feedback with its reply and images.
 */
public abstract class ItemSystemFeedbackItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivBg3;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvQuestion;

  /**
   * ItemSystemFeedbackItemBindingImpl fills these parameters from array slots 4, 5, 6, 7, 3, 2 and
   * 1 in turn, so tvQuestion gets slot 1 and clImg gets slot 4.
   */
  protected ItemSystemFeedbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clImg, ImageView ivBg1, ImageView ivBg2, ImageView ivBg3, TextView tvAnswer,
      TextView tvCreateTime, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clImg = clImg;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.tvAnswer = tvAnswer;
    this.tvCreateTime = tvCreateTime;
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public static ItemSystemFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSystemFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root at once. With false, root only
    // lends its layout params.
    return ViewDataBinding.<ItemSystemFeedbackItemBinding>inflateInternal(inflater, R.layout.item_system_feedback_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystemFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSystemFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSystemFeedbackItemBinding>inflateInternal(inflater, R.layout.item_system_feedback_item, null, false, component);
  }

  @NonNull
  public static ItemSystemFeedbackItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSystemFeedbackItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is an Object here and is passed on unchanged. The cast to this type holds when
    // view was inflated from item_system_feedback_item.
    return (ItemSystemFeedbackItemBinding)bind(component, view, R.layout.item_system_feedback_item);
  }
}
