/*
 * Locates the views of layout_dog_theme_scene and hands them to the superclass: the root in slot 0
 * and ten views found by id in slots 1 to 10. No variable or observed field exists, so binding
 * passes only clear the single invalidate flag and never write to a view.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class LayoutDogThemeSceneBindingImpl extends LayoutDogThemeSceneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array. The constructor casts each slot by these
        // indices, so this map and those casts must stay in step.
        sViewsWithIds.put(R.id.cl_dog_scene, 1);
        sViewsWithIds.put(R.id.iv_dog_scene, 2);
        sViewsWithIds.put(R.id.fl_dog_scene_lock, 3);
        sViewsWithIds.put(R.id.tv_dog_unlock_level, 4);
        sViewsWithIds.put(R.id.fl_not_get, 5);
        sViewsWithIds.put(R.id.space_1, 6);
        sViewsWithIds.put(R.id.tv_dog_scene_name, 7);
        sViewsWithIds.put(R.id.btn_buy, 8);
        sViewsWithIds.put(R.id.tv_dog_scene_price, 9);
        sViewsWithIds.put(R.id.btn_use, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutDogThemeSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutDogThemeSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing here is observed.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[8]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (androidx.legacy.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it marks a pending pass with no bound value behind it.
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
        // Clearing the flags is the whole pass, which turns hasPendingBindings false after the
        // first rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
