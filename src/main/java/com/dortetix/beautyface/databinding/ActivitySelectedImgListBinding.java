/*
 * Holds typed final references to the views of the activity_selected_img_list layout, including a
 * WrapRecyclerView and a ShapeTextView, plus static factories that inflate or bind that layout.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. Those overloads reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id. The subclass assigns every field once in the
 * constructor, and none of them change afterwards.
 */
package com.dortetix.beautyface.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySelectedImgListBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout clBottom;

    public final androidx.constraintlayout.widget.ConstraintLayout clMain;

    public final android.widget.ImageView ivBack;

    public final android.widget.ImageView ivEdit;

    public final com.hjq.shape.layout.ShapeLinearLayout llTip;

    public final com.dortetix.common.layout.WrapRecyclerView rcv;

    public final com.hjq.shape.view.ShapeTextView tvRecognition;

    public final android.widget.TextView tvTip;

    public final android.widget.TextView tvTitle;

    /**
     * localFieldCount is forwarded to ViewDataBinding unchanged; the subclass passes 0 because
     * this layout observes no fields.
     */
    protected ActivitySelectedImgListBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clBottom
        , androidx.constraintlayout.widget.ConstraintLayout clMain
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivEdit
        , com.hjq.shape.layout.ShapeLinearLayout llTip
        , com.dortetix.common.layout.WrapRecyclerView rcv
        , com.hjq.shape.view.ShapeTextView tvRecognition
        , android.widget.TextView tvTip
        , android.widget.TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clBottom = clBottom;
        this.clMain = clMain;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.llTip = llTip;
        this.rcv = rcv;
        this.tvRecognition = tvRecognition;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    public static ActivitySelectedImgListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectedImgListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // lends its layout parameters.
        return (ActivitySelectedImgListBinding) ViewDataBinding.inflateInternal(inflater, com.dortetix.beautyface.R.layout.activity_selected_img_list, root, attachToRoot, bindingComponent);
    }
    public static ActivitySelectedImgListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectedImgListBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivitySelectedImgListBinding) ViewDataBinding.inflateInternal(inflater, com.dortetix.beautyface.R.layout.activity_selected_img_list, null, false, bindingComponent);
    }
    public static ActivitySelectedImgListBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectedImgListBinding bind(android.view.View view, Object bindingComponent) {
        // view must be the root of an inflated activity_selected_img_list layout; the cast assumes
        // the binding returned for that layout id is of this type.
        return (ActivitySelectedImgListBinding)bind(bindingComponent, view, com.dortetix.beautyface.R.layout.activity_selected_img_list);
    }
}
