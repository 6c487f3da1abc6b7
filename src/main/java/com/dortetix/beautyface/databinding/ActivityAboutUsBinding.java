/*
 * Gives typed access to the nine views of the activity_about_us layout: logo, app name and version
 * texts, two clickable rows, a title bar, a background shape, a divider and a footer text. The
 * inflate overloads create the view tree from R.layout.activity_about_us, while bind wraps a tree
 * that is already inflated. Both routes go through the data-binding runtime, which builds the
 * concrete subclass and fills the final fields through the protected constructor.
 */
package com.dortetix.beautyface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeView;
import com.dortetix.base.TitleBar;
import com.dortetix.beautyface.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final TextView tvCompanyTime;

  @NonNull
  public final ShapeView viewBg;

  @NonNull
  public final View viewSplit;

  /**
   * Parameters follow alphabetical field order. The subclass must pass views in exactly this
   * order, because the two RelativeLayouts and the two AppCompatTextViews would not fail a cast if
   * swapped.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLogo, RelativeLayout rlPrivacyPolicy, RelativeLayout rlUserAgreement,
      TitleBar titleBar, AppCompatTextView tvAppName, AppCompatTextView tvAppVersion,
      TextView tvCompanyTime, ShapeView viewBg, View viewSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlUserAgreement = rlUserAgreement;
    this.titleBar = titleBar;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvCompanyTime = tvCompanyTime;
    this.viewBg = viewBg;
    this.viewSplit = viewSplit;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers need not supply one; the four-argument overload
    // does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false yields an unattached root whose layout params are not
    // set by any parent.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View view) {
    // For a view that was already inflated, for example by setContentView, the layout id tells the
    // runtime which binding class to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View view, Object component) {
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
