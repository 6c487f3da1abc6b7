/*
 * Wires image_compare_slider's views into ImageCompareSliderBinding. mapBindings fills a six-slot
 * array from the root and five tagged ids, and the private constructor casts each slot to its
 * field. The root FrameLayout is itself a public field, compareRoot, so no separate root reference
 * is kept. The dirty-flag methods only track whether a rebind is pending; executeBindings writes
 * nothing to the views.
 */
package com.dortetix.beautyface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortetix.beautyface.R;

/**
 * Concrete binding for image_compare_slider; no variables and no observables.
 */
public class ImageCompareSliderBindingImpl extends ImageCompareSliderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide the casts below. sbImageSeek sits at slot 5 and is passed as
        // the SeekBar argument, and slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.background_image, 1);
        sViewsWithIds.put(R.id.foreground_image, 2);
        sViewsWithIds.put(R.id.slider_bar, 3);
        sViewsWithIds.put(R.id.slider_image, 4);
        sViewsWithIds.put(R.id.sbImageSeek, 5);
    }

    public ImageCompareSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImageCompareSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.SeekBar) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // compareRoot is bindings[0], the root, so its tag is cleared here before setRootTag
        // stores this binding on it.
        this.compareRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
