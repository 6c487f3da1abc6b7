/*
 * Concrete binding for activity_bind_phone with no layout variables. The constructor fills an
 * eight-slot array from the inflated tree, passes the seven typed views to the parent in parameter
 * order, and then requests a rebind. Dirty tracking is a single long guarded by this: set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package com.dortetix.beautyface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortetix.beautyface.R;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the layout's view order. Seven ids plus slot 0 for the root make the 8
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.et_login_phone, 2);
        sViewsWithIds.put(R.id.view_split_phone, 3);
        sViewsWithIds.put(R.id.view_split_code, 4);
        sViewsWithIds.put(R.id.et_login_code, 5);
        sViewsWithIds.put(R.id.cv_register_countdown, 6);
        sViewsWithIds.put(R.id.tv_next, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes come from the id table. For example, etLoginPhone is bindings[2] and etLoginCode
        // is bindings[5]; swapping them would not fail the cast but would wire phone input to the
        // code field.
        super(bindingComponent, root, 0
            , (com.dortetix.common.view.CountdownView) bindings[6]
            , (com.dortetix.common.view.ClearEditText) bindings[5]
            , (com.dortetix.common.view.ClearEditText) bindings[2]
            , (com.dortetix.base.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's existing tag so that setRootTag can mark the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every field assignment, so the scheduled rebind never sees an unset field.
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
        // No variables exist in this layout, so the id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered on this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags; this is the whole of the binding work.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
