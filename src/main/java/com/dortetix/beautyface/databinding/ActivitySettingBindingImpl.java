/*
 * Maps the activity_setting view tree into a thirteen-slot array and passes the cast views to
 * ActivitySettingBinding in its parameter order. The root ConstraintLayout is kept in a private
 * field, since the superclass has no field for it. No variables or observable fields exist, so the
 * rebind cycle only sets the dirty flag in invalidateAll and clears it in executeBindings.
 */
package com.dortetix.beautyface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dortetix.beautyface.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 12 in layout order; slot 0 is the root, which is why mapBindings is
        // asked for 13 entries.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.view_bg1, 2);
        sViewsWithIds.put(R.id.sb_phone, 3);
        sViewsWithIds.put(R.id.sb_clear, 4);
        sViewsWithIds.put(R.id.view_bg2, 5);
        sViewsWithIds.put(R.id.sb_entry_feedback, 6);
        sViewsWithIds.put(R.id.sb_entry_user_report, 7);
        sViewsWithIds.put(R.id.sb_about_me, 8);
        sViewsWithIds.put(R.id.view_bg3, 9);
        sViewsWithIds.put(R.id.sb_logout_account, 10);
        sViewsWithIds.put(R.id.sb_update, 11);
        sViewsWithIds.put(R.id.tv_next, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the index-to-parameter mapping: sbAboutMe is the first parameter but reads
        // bindings[8], since R.id.sb_about_me maps to 8; viewBg3 is last and reads index 9.
        super(bindingComponent, root, 0
            , (com.dortetix.common.view.SettingBar) bindings[8]
            , (com.dortetix.common.view.SettingBar) bindings[4]
            , (com.dortetix.common.view.SettingBar) bindings[6]
            , (com.dortetix.common.view.SettingBar) bindings[7]
            , (com.dortetix.common.view.SettingBar) bindings[10]
            , (com.dortetix.common.view.SettingBar) bindings[3]
            , (com.dortetix.common.view.SettingBar) bindings[11]
            , (com.dortetix.base.TitleBar) bindings[1]
            , (com.dortetix.common.view.SettingBar) bindings[12]
            , (com.hjq.shape.view.ShapeView) bindings[2]
            , (com.hjq.shape.view.ShapeView) bindings[5]
            , (com.hjq.shape.view.ShapeView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag mapBindings used to identify the root, before setRootTag stores this
        // binding on it.
        this.rootLayout.setTag(null);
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

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use, so it sees
     * their latest write.
     */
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
    public boolean setVariable(int variableId, Object variable)  {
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
