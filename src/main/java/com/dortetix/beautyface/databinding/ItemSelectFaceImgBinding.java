/*
 * Holds the three views of one item_select_face_img row, with ivBg as a ShapeView and ivFace and
 * ivClose as ImageViews. It offers inflate and bind factories that all route to ViewDataBinding
 * with this layout's id. The plain overloads pass DataBindingUtil's default component to the
 * deprecated ones, which take it as an Object. The result is cast to this type.
 */
package com.dortetix.beautyface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortetix.beautyface.R;
import com.hjq.shape.view.ShapeView;

/**
 * Binding for item_select_face_img: selection frame, face and delete button.
 */
public abstract class ItemSelectFaceImgBinding extends ViewDataBinding {
  @NonNull
  public final ShapeView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFace;

  /**
   * Arguments arrive in the order the subclass casts them: ItemSelectFaceImgBindingImpl passes
   * slots 1, 3 and 2 for ivBg, ivClose and ivFace.
   */
  protected ItemSelectFaceImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeView ivBg, ImageView ivClose, ImageView ivFace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivFace = ivFace;
  }

  @NonNull
  public static ItemSelectFaceImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectFaceImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectFaceImgBinding>inflateInternal(inflater, R.layout.item_select_face_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectFaceImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectFaceImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectFaceImgBinding>inflateInternal(inflater, R.layout.item_select_face_img, null, false, component);
  }

  @NonNull
  public static ItemSelectFaceImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectFaceImgBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated item_select_face_img, because the layout id
    // passed here is what the cast to this type depends on.
    return (ItemSelectFaceImgBinding)bind(component, view, R.layout.item_select_face_img);
  }
}
