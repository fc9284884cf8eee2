/*
 * Binds the sw600dp variant of the word-registration content layout to the fields of
 * LayoutRegistWordContentWithTargetBinding. The public constructor collects views into a 19-slot
 * array through mapBindings. The static id table places each of the 18 tagged views at a fixed
 * index, and the root goes at index 0. The private constructor then casts each slot into the
 * parent's fields in parameter order and marks the binding dirty. There are no variables or
 * observed fields, so the dirty flag only tracks whether a rebind was requested, and
 * executeBindings just clears it.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class LayoutRegistWordContentWithTargetBindingSw600dpImpl extends LayoutRegistWordContentWithTargetBinding  {

    /**
     * No nested layouts are declared, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, and slots start at 1 because 0 holds
     * the root. For example, R.id.tv_21day_ability goes to slot 17, and the constructor reads
     * bindings[17] as its first text-view argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_ai_suggest, 1);
        sViewsWithIds.put(R.id.tv_current_stage, 2);
        sViewsWithIds.put(R.id.tv_next_stage, 3);
        sViewsWithIds.put(R.id.iv_progress, 4);
        sViewsWithIds.put(R.id.tv_current_count, 5);
        sViewsWithIds.put(R.id.tv_next_count, 6);
        sViewsWithIds.put(R.id.imageView51, 7);
        sViewsWithIds.put(R.id.guideline28, 8);
        sViewsWithIds.put(R.id.tv_teacher_tip, 9);
        sViewsWithIds.put(R.id.tv_standard_literacy, 10);
        sViewsWithIds.put(R.id.tv_21day_literacy, 11);
        sViewsWithIds.put(R.id.tv_2year_literacy, 12);
        sViewsWithIds.put(R.id.tv_standard_reading, 13);
        sViewsWithIds.put(R.id.tv_21day_reading, 14);
        sViewsWithIds.put(R.id.tv_2year_reading, 15);
        sViewsWithIds.put(R.id.tv_standard_ability, 16);
        sViewsWithIds.put(R.id.tv_21day_ability, 17);
        sViewsWithIds.put(R.id.tv_2year_ability, 18);
    }
    /**
     * A non-zero value means a rebind is pending. The constructor's invalidateAll narrows the
     * initial all-bits value to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRegistWordContentWithTargetBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one more than the highest index in sViewsWithIds, so every slot from 0 to 18
        // exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutRegistWordContentWithTargetBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, hence 0. llTargetTable is passed as null because
        // this layout has no view for it, so that parent field is null on this configuration.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) null
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[17]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[11]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[14]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[18]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[12]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[15]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[1]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[5]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[2]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[6]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[3]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[16]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[10]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[13]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[9]
            );
        // The root is kept separately because the parent class has no field for it. Clearing its
        // tag and then calling setRootTag attaches this binding to the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with executeBindings and hasPendingBindings, which read and reset the
        // same flag.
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
        // No variables are declared, so the argument is discarded and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no field change can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is pushed into the views. Resetting the flag makes hasPendingBindings return
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
