/*
 * Implements a second binding variant for the fragment_class_mate layout, following the same path:
 * an id-to-slot table, mapBindings filling an array from the tree, and a constructor passing slots
 * to the base class. This variant maps 14 ids instead of 15 and maps none to imageView3. As a
 * result, the ids listed after tvApplyMsg each sit one slot lower. A single pending bit is set by
 * invalidateAll and cleared by executeBindings.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class FragmentClassMateBindingSw600dpImpl extends FragmentClassMateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.VoiceLayout takes slot 7 here but slot 8 in the other implementation, so
        // the two constructors cannot share their index lists.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ivTips, 2);
        sViewsWithIds.put(R.id.ivDialog, 3);
        sViewsWithIds.put(R.id.llNotice, 4);
        sViewsWithIds.put(R.id.imageView8, 5);
        sViewsWithIds.put(R.id.tvApplyMsg, 6);
        sViewsWithIds.put(R.id.VoiceLayout, 7);
        sViewsWithIds.put(R.id.imageView10, 8);
        sViewsWithIds.put(R.id.tvVoiceMessage, 9);
        sViewsWithIds.put(R.id.ivDmEntry, 10);
        sViewsWithIds.put(R.id.ivClassEntry, 11);
        sViewsWithIds.put(R.id.guideline8, 12);
        sViewsWithIds.put(R.id.guideline9, 13);
        sViewsWithIds.put(R.id.guideline10, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentClassMateBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 plus the 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentClassMateBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // imageView3 receives null because no slot holds that view in this variant, so code
        // reading that field gets null whenever this variant is inflated.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) null
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.pelralia.melmenex.view.HarmonyTextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so later lookups on the same view return it.
        setRootTag(root);
        // Sets the pending bit and asks for a rebind straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with bit 0 alone. hasPendingBindings
                // reports this non-zero value under the same lock.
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
        // Nothing is observed, so change notices never start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the pending bit; no view is written during the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
