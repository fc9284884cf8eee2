/*
 * Connects the guide-video layout to ActivityGuideVideoBinding and stores its view model. Seven
 * view ids map to slots 1–7 of an 8-slot array, with the root LinearLayout in slot 0. The private
 * constructor passes those slots to the superclass in its parameter order. setVariable routes
 * variable id 5 to setM, which stores the model in mM. The dirty-flag long follows the mapping at
 * the end: bit 0 is reserved for m and bit 1 means rebind everything.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ActivityGuideVideoBindingImpl extends ActivityGuideVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a unique slot below 8. For example, R.id.jz_player is slot 3 and becomes
        // the GuideVideoJzvdStd.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tv_subtitle, 2);
        sViewsWithIds.put(R.id.jz_player, 3);
        sViewsWithIds.put(R.id.stepView, 4);
        sViewsWithIds.put(R.id.submit_button, 5);
        sViewsWithIds.put(R.id.ll_remind, 6);
        sViewsWithIds.put(R.id.tv_remind_time, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGuideVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGuideVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass, not slot order, so slot 3 (the player) is passed
        // first and slot 1 (the title) last.
        super(bindingComponent, root, 0
            , (com.pelralia.melmenex.view.GuideVideoJzvdStd) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.pelralia.melmenex.utils.stepview.StepView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2L because bit 0x1L is reserved for the m variable.
                mDirtyFlags = 0x2L;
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
        // Only variable id 5 is accepted; a value of another type throws ClassCastException here.
        // Any other id returns false, so the caller learns that this layout has no such variable.
        if (5 == variableId) {
            setM((com.pelralia.melmenex.viewmodel.GuideVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.pelralia.melmenex.viewmodel.GuideVideoViewModel M) {
        // Only the field is assigned; getM returns this reference.
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears both bits; no view reads from m during the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
