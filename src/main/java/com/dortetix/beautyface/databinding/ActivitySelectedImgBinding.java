/*
 * Declares typed, final references to the views of the activity_selected_img layout and the static
 * factories that inflate or bind that layout into a binding of this type. Each inflate overload
 * without a component forwards to its component-taking twin with DataBindingUtil's default
 * component. Those twins call ViewDataBinding.inflateInternal with the layout id, so the data
 * binding library picks the concrete subclass, not this code. The bind pair does the same for a
 * view that is already inflated.
 */
package com.dortetix.beautyface.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySelectedImgBinding extends ViewDataBinding {

    public final com.hjq.shape.layout.ShapeLinearLayout bgExample;

    public final com.hjq.shape.view.ShapeView bgTakePhoto;

    public final com.hjq.shape.view.ShapeView bgUploadPhoto;

    public final androidx.constraintlayout.widget.ConstraintLayout clBottom;

    public final androidx.constraintlayout.widget.ConstraintLayout clMain;

    public final androidx.constraintlayout.widget.Guideline gl50;

    public final android.widget.ImageView ivClose;

    public final android.widget.TextView tvTitle;

    /**
     * Only stores the views handed in by the subclass; localFieldCount is passed through to
     * ViewDataBinding, which sizes its table of observed fields by it.
     */
    protected ActivitySelectedImgBinding(Object bindingComponent, View root, int localFieldCount
        , com.hjq.shape.layout.ShapeLinearLayout bgExample
        , com.hjq.shape.view.ShapeView bgTakePhoto
        , com.hjq.shape.view.ShapeView bgUploadPhoto
        , androidx.constraintlayout.widget.ConstraintLayout clBottom
        , androidx.constraintlayout.widget.ConstraintLayout clMain
        , androidx.constraintlayout.widget.Guideline gl50
        , android.widget.ImageView ivClose
        , android.widget.TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bgExample = bgExample;
        this.bgTakePhoto = bgTakePhoto;
        this.bgUploadPhoto = bgUploadPhoto;
        this.clBottom = clBottom;
        this.clMain = clMain;
        this.gl50 = gl50;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the returned binding's
     * root view is not added to it.
     */
    public static ActivitySelectedImgBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectedImgBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivitySelectedImgBinding) ViewDataBinding.inflateInternal(inflater, com.dortetix.beautyface.R.layout.activity_selected_img, root, attachToRoot, bindingComponent);
    }
    public static ActivitySelectedImgBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectedImgBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and false, so the inflated root gets no parent layout parameters
        // and is attached nowhere.
        return (ActivitySelectedImgBinding) ViewDataBinding.inflateInternal(inflater, com.dortetix.beautyface.R.layout.activity_selected_img, null, false, bindingComponent);
    }
    public static ActivitySelectedImgBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectedImgBinding bind(android.view.View view, Object bindingComponent) {
        return (ActivitySelectedImgBinding)bind(bindingComponent, view, com.dortetix.beautyface.R.layout.activity_selected_img);
    }
}
