/*
 * Binds the sw600dp variant of layout_new_regist_word_top with the same pattern as the default
 * variant. An id-to-slot table places the found views, the constructor passes the mapped views up,
 * and one dirty bit is cleared by executeBindings without touching any view. Its table has ten ids
 * instead of eleven and no entry for guideline29.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class LayoutNewRegistWordTopBindingSw600dpImpl extends LayoutNewRegistWordTopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 match the default variant's table, so the constructor below reads the same
        // indices for the views both layouts share.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_top, 1);
        sViewsWithIds.put(R.id.user_info_layout, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_nick_name, 4);
        sViewsWithIds.put(R.id.tv_age, 5);
        sViewsWithIds.put(R.id.ability_status_layout, 6);
        sViewsWithIds.put(R.id.tv_word_count, 7);
        sViewsWithIds.put(R.id.aliFangYuanTiVFTextView5, 8);
        sViewsWithIds.put(R.id.tv_rank_percent, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutNewRegistWordTopBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root in slot 0 plus ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutNewRegistWordTopBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // guideline29 is passed as null because no slot is mapped for it, so code that reaches
        // that field through this subclass gets null whatever its annotation says.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[6]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , null
            , (com.pelralia.melmenex.view.GradientBorderImageView) bindings[3]
            , (com.pelralia.melmenex.view.TriangleProgressBar) bindings[10]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[5]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[4]
            , (com.pelralia.melmenex.view.AlimamaPHTextView) bindings[9]
            , (com.pelralia.melmenex.view.AlimamaPHTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view returns this instance
        // instead of mapping the views again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value makes hasPendingBindings report true until executeBindings
                // resets it; the field starts with all bits set, so a fresh instance reads as
                // pending even before this call.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
