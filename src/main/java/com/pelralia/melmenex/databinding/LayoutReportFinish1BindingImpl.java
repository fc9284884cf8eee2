/*
 * Resolves the root ConstraintLayout and 21 id-tagged views of a report layout into the typed
 * fields of LayoutReportFinish1Binding, once, at construction. The layout has no variables and no
 * observable fields, so the only runtime state is the dirty flag. Construction marks it dirty and
 * requests a rebind, and executeBindings only clears it.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class LayoutReportFinish1BindingImpl extends LayoutReportFinish1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 to 21 and mapBindings is sized 22. A slot number here must match the bindings index
     * cast for that view in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.QMUIRoundFrameLayout3, 1);
        sViewsWithIds.put(R.id.tv_read_days, 2);
        sViewsWithIds.put(R.id.tv_total_duration, 3);
        sViewsWithIds.put(R.id.tv_total_read_word_count, 4);
        sViewsWithIds.put(R.id.tv_word_count_growth, 5);
        sViewsWithIds.put(R.id.QMUIRoundFrameLayout4, 6);
        sViewsWithIds.put(R.id.textView47, 7);
        sViewsWithIds.put(R.id.linearLayout14, 8);
        sViewsWithIds.put(R.id.tv_detail_count, 9);
        sViewsWithIds.put(R.id.tv_intensive_count, 10);
        sViewsWithIds.put(R.id.tv_average_count, 11);
        sViewsWithIds.put(R.id.imageView48, 12);
        sViewsWithIds.put(R.id.QMUIRoundFrameLayout5, 13);
        sViewsWithIds.put(R.id.tv_record_work_count, 14);
        sViewsWithIds.put(R.id.tv_like_count, 15);
        sViewsWithIds.put(R.id.tv_teacher_praise_count, 16);
        sViewsWithIds.put(R.id.ivHighlightCover, 17);
        sViewsWithIds.put(R.id.ivPlayAudio, 18);
        sViewsWithIds.put(R.id.tv_read_result_suggest_tips, 19);
        sViewsWithIds.put(R.id.tv_read_result_suggest, 20);
        sViewsWithIds.put(R.id.imageView46, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts at -1L, with all bits set, so the binding counts as pending until invalidateAll
     * narrows it to 0x1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public LayoutReportFinish1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 22, sIncludes, sViewsWithIds));
    }
    private LayoutReportFinish1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The casts follow the parent
        // constructor's parameter order, not slot order: the fourth view argument is slot 21
        // (imageView46) and the fifth is slot 12 (imageView48).
        super(bindingComponent, roots[0], 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[11]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[9]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[10]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[15]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[14]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root views so that a lookup from a root returns this
        // instance.
        setRootTag(roots);
        // Schedules the first binding pass, which has nothing to set.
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
        // No variables are declared, so any variableId is reported as set and the value is
        // discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, which turns hasPendingBindings false; no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
