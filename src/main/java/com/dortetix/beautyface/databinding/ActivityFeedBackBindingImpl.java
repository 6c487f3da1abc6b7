/*
 * Binds the feedback layout's views to the fields of ActivityFeedBackBinding. A static table gives
 * each id-bearing view a slot, mapBindings fills a 21-slot array from the inflated tree, and the
 * private constructor casts each slot to its field. The dirty flag follows the usual cycle:
 * invalidateAll marks it and requests a rebind, and executeBindings clears it. Nothing is bound
 * into the views, so clearing the flag is the whole of a rebind.
 */
package com.dortetix.beautyface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortetix.beautyface.R;

/**
 * Concrete binding for activity_feed_back; no variables and no observables.
 */
public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are the indexes the private constructor reads; slot 0 is kept for the
        // layout root, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_login_titleBar, 1);
        sViewsWithIds.put(R.id.nsc, 2);
        sViewsWithIds.put(R.id.rl_question_title, 3);
        sViewsWithIds.put(R.id.et_ime, 4);
        sViewsWithIds.put(R.id.tvNum, 5);
        sViewsWithIds.put(R.id.tv_image_title, 6);
        sViewsWithIds.put(R.id.rl_img1, 7);
        sViewsWithIds.put(R.id.iv_bg1, 8);
        sViewsWithIds.put(R.id.iv_delete1, 9);
        sViewsWithIds.put(R.id.rl_img2, 10);
        sViewsWithIds.put(R.id.iv_bg2, 11);
        sViewsWithIds.put(R.id.iv_delete2, 12);
        sViewsWithIds.put(R.id.rl_img3, 13);
        sViewsWithIds.put(R.id.iv_bg3, 14);
        sViewsWithIds.put(R.id.iv_delete3, 15);
        sViewsWithIds.put(R.id.cl_add_img, 16);
        sViewsWithIds.put(R.id.et_phone, 17);
        sViewsWithIds.put(R.id.rcv, 18);
        sViewsWithIds.put(R.id.ll_customer_service, 19);
        sViewsWithIds.put(R.id.tv_next, 20);
    }

    public ActivityFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is slot 0 plus the twenty ids above, and every index the constructor reads must fall
        // below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: et_ime sits in
        // slot 4 and is passed second, as bindings[4].
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[16]
            , (android.widget.EditText) bindings[4]
            , (com.dortetix.common.view.ClearEditText) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[7]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[10]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[13]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[3]
            , (com.dortetix.base.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's tag once mapping has read it; setRootTag then stores this binding on
        // the root so it can be found from the view.
        this.llMain.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because a single bit is the only flag this binding
                // uses.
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
            // Reports success for any id while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change asks for a rebind.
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
