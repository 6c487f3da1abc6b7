/*
 * Declares the binding type for the activity_splash layout, holding its root ConstraintLayout as
 * clMain and a SplashGradientView. Static factories inflate the layout or bind an existing root
 * view. The component-free overloads substitute DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated ones, which call ViewDataBinding with the activity_splash layout id.
 */
package com.dortetix.beautyface.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout clMain;

    public final com.dortetix.beautyface.view.SplashGradientView gradientView;

    /**
     * The subclass passes the root view as clMain, so clMain and root refer to the same view.
     */
    protected ActivitySplashBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clMain
        , com.dortetix.beautyface.view.SplashGradientView gradientView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clMain = clMain;
        this.gradientView = gradientView;
    }

    public static ActivitySplashBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, com.dortetix.beautyface.R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
    public static ActivitySplashBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and no attachment, so the returned root carries no parent layout
        // parameters.
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, com.dortetix.beautyface.R.layout.activity_splash, null, false, bindingComponent);
    }
    public static ActivitySplashBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashBinding bind(android.view.View view, Object bindingComponent) {
        // view should be the root of an inflated activity_splash layout for the cast to this type
        // to hold.
        return (ActivitySplashBinding)bind(bindingComponent, view, com.dortetix.beautyface.R.layout.activity_splash);
    }
}
