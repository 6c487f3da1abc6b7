/*
 * Builds the photos test binding. A static table gives each of the seventeen id-bearing views a
 * slot from 1 to 17, and mapBindings fills an array from the inflated tree. The constructor then
 * hands each slot to the matching superclass parameter. The layout binds no data, so
 * invalidateAll, hasPendingBindings and executeBindings only set, read and clear one dirty flag
 * under the object's lock.
 */
package com.dortetix.beautyface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortetix.beautyface.R;

public class ActivityPhotosTestBindingImpl extends ActivityPhotosTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow table order, while the superclass parameters are alphabetical, so the two
        // orders differ. Adding a view means a new slot here, a larger array size below, and a new
        // argument in the right position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.camera, 2);
        sViewsWithIds.put(R.id.album_single, 3);
        sViewsWithIds.put(R.id.album_multi, 4);
        sViewsWithIds.put(R.id.album_camera_single, 5);
        sViewsWithIds.put(R.id.album_camera_multi, 6);
        sViewsWithIds.put(R.id.album_camera_multi_use_width, 7);
        sViewsWithIds.put(R.id.album_complex_selector1, 8);
        sViewsWithIds.put(R.id.album_complex_selector2, 9);
        sViewsWithIds.put(R.id.album_ad, 10);
        sViewsWithIds.put(R.id.album_size, 11);
        sViewsWithIds.put(R.id.album_selected, 12);
        sViewsWithIds.put(R.id.album_original_usable, 13);
        sViewsWithIds.put(R.id.album_original_unusable, 14);
        sViewsWithIds.put(R.id.album_has_video_gif, 15);
        sViewsWithIds.put(R.id.album_only_video, 16);
        sViewsWithIds.put(R.id.album_no_menu, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPhotosTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one root slot plus seventeen ids. A slot at or beyond this size would not fit in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPhotosTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads its slot from the table. For example, albumAd is the first argument but
        // reads bindings[10], and camera, second to last, reads bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (com.dortetix.base.TitleBar) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout, kept here so its plain tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root after its plain tag has been cleared.
        setRootTag(root);
        // Starts with a rebind pending, so the first binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that its writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist, so the id and value are ignored and true is reported.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
